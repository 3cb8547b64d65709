/*
 * Looks up the activity's four bound views by id and stores them in its fields; unbind sets the
 * same fields back to null.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ThFenleiListActivity_ViewBinding implements Unbinder {
  private ThFenleiListActivity target;

  @UiThread
  public ThFenleiListActivity_ViewBinding(ThFenleiListActivity target) {
    // Without a view argument, the search starts at the window's decor view, so every view placed
    // by setContentView can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThFenleiListActivity_ViewBinding(ThFenleiListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent or the view
    // is of another type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.mLL_title = Utils.findRequiredViewAsType(source, R.id.LL_title, "field 'mLL_title'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_fenlei, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.RecyclerViewXinwen = Utils.findRequiredViewAsType(source, R.id.RecyclerView_fenlei, "field 'RecyclerViewXinwen'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThFenleiListActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.mLL_title = null;
    target.refreshLayout = null;
    target.RecyclerViewXinwen = null;
  }
}
