/*
 * Fills ThShouyeFragment's four view fields from the given view and clears them on unbind; there
 * is no window-based constructor, so the fragment passes its root view itself.
 */
package com.eltero.joker.tonghua.shouye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltero.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ThShouyeFragment_ViewBinding implements Unbinder {
  private ThShouyeFragment target;

  @UiThread
  public ThShouyeFragment_ViewBinding(ThShouyeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // name only shapes that error.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.mLL_title = Utils.findRequiredViewAsType(source, R.id.LL_title, "field 'mLL_title'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.RecyclerViewXinwen = Utils.findRequiredViewAsType(source, R.id.RecyclerView_shouye, "field 'RecyclerViewXinwen'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThShouyeFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the fragment's hold on the destroyed views; later code touching these fields
    // gets null.
    target.topbar = null;
    target.mLL_title = null;
    target.refreshLayout = null;
    target.RecyclerViewXinwen = null;
  }
}
