/*
 * Connects JkFenleiListActivity's top bar, title row, refresh layout and RecyclerView fields to
 * the views in its layout, and clears them on unbind.
 */
package com.eltero.joker.yangsheng.fenlei;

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

public class JkFenleiListActivity_ViewBinding implements Unbinder {
  private JkFenleiListActivity target;

  @UiThread
  public JkFenleiListActivity_ViewBinding(JkFenleiListActivity target) {
    // Looks the views up anywhere in the activity's window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JkFenleiListActivity_ViewBinding(JkFenleiListActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws with the field name in the message, so the layout
    // must define all four ids.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.mLL_title = Utils.findRequiredViewAsType(source, R.id.LL_title, "field 'mLL_title'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_fenlei, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.RecyclerViewXinwen = Utils.findRequiredViewAsType(source, R.id.RecyclerView_fenlei, "field 'RecyclerViewXinwen'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JkFenleiListActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call and the fields are
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.mLL_title = null;
    target.refreshLayout = null;
    target.RecyclerViewXinwen = null;
  }
}
