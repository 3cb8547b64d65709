/*
 * Finds the three views a LeixingFragment needs under a given root view and writes them into its
 * fields, then nulls those fields on unbind. Every lookup is required, so a missing id or a view
 * of the wrong class fails in the constructor and not at first use; the RecyclerView_shouye view
 * lands in the RecyclerViewXinwen field.
 */
package com.eltero.joker.leixing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltero.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class LeixingFragment_ViewBinding implements Unbinder {
  private LeixingFragment target;

  @UiThread
  public LeixingFragment_ViewBinding(LeixingFragment target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.mLL_title = Utils.findRequiredViewAsType(source, R.id.LL_title, "field 'mLL_title'", LinearLayout.class);
    target.RecyclerViewXinwen = Utils.findRequiredViewAsType(source, R.id.RecyclerView_shouye, "field 'RecyclerViewXinwen'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeixingFragment target = this.target;
    // Unbinding works once: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.mLL_title = null;
    target.RecyclerViewXinwen = null;
  }
}
