/*
 * Fills and clears the four @BindView fields of ShouyeFragment. The constructor finds each view by
 * id under source and fails at once if one is missing or of the wrong type; unbind nulls the same
 * fields and may run only once.
 */
package com.eltero.joker.shouye;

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

public class ShouyeFragment_ViewBinding implements Unbinder {
  private ShouyeFragment target;

  @UiThread
  public ShouyeFragment_ViewBinding(ShouyeFragment target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.mLL_title = Utils.findRequiredViewAsType(source, R.id.LL_title, "field 'mLL_title'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.RecyclerViewXinwen = Utils.findRequiredViewAsType(source, R.id.RecyclerView_shouye, "field 'RecyclerViewXinwen'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouyeFragment target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.mLL_title = null;
    target.refreshLayout = null;
    target.RecyclerViewXinwen = null;
  }
}
