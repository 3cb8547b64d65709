/*
 * Finds the fragment's three bound views by id inside the given root view and sets its fields;
 * unbind nulls the same fields.
 */
package com.eltero.joker.tonghua.fenlei;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltero.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ThLeixingFragment_ViewBinding implements Unbinder {
  private ThLeixingFragment target;

  /**
   * This is the only constructor: a fragment is bound against the view it inflated, which is
   * passed in as source.
   */
  @UiThread
  public ThLeixingFragment_ViewBinding(ThLeixingFragment target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.mLL_title = Utils.findRequiredViewAsType(source, R.id.LL_title, "field 'mLL_title'", LinearLayout.class);
    // The RecyclerView id here is RecyclerView_shouye, so the fragment layout must contain that id
    // or the lookup throws.
    target.RecyclerViewXinwen = Utils.findRequiredViewAsType(source, R.id.RecyclerView_shouye, "field 'RecyclerViewXinwen'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThLeixingFragment target = this.target;
    // Clearing target first makes a repeated unbind throw rather than null the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.mLL_title = null;
    target.RecyclerViewXinwen = null;
  }
}
