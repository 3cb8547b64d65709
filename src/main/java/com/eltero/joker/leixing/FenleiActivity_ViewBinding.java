package com.eltero.joker.leixing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltero.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Binds FenleiActivity's views and its three paging clicks. unbind reverses it.
 */
public class FenleiActivity_ViewBinding implements Unbinder {
  private FenleiActivity target;

  private View cmPageSButton;
  private View cmPageXButton;
  private View cmPageDaanButton;

  @UiThread
  public FenleiActivity_ViewBinding(FenleiActivity target) {
    // Looks the views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenleiActivity_ViewBinding(final FenleiActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, naming the
    // field in the message.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.mLL_title = Utils.findRequiredViewAsType(source, R.id.LL_title, "field 'mLL_title'", LinearLayout.class);
    target.cmInfo = Utils.findRequiredViewAsType(source, R.id.cm_info, "field 'cmInfo'", TextView.class);
    target.cmInfoDaan = Utils.findRequiredViewAsType(source, R.id.cm_info_daan, "field 'cmInfoDaan'", TextView.class);
    target.cm_LL = Utils.findRequiredViewAsType(source, R.id.cm_LL, "field 'cm_LL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cm_page_s, "method 'onViewClicked'");
    cmPageSButton = view;
    // The debouncing listener ignores further clicks until the main thread resets it, so a quick
    // double tap handles only one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cm_page_x, "method 'onViewClicked'");
    cmPageXButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cm_page_daan, "method 'onViewClicked'");
    cmPageDaanButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FenleiActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.mLL_title = null;
    target.cmInfo = null;
    target.cmInfoDaan = null;
    target.cm_LL = null;

    // Clearing the listeners keeps the buttons from holding on to the activity.
    cmPageSButton.setOnClickListener(null);
    cmPageSButton = null;
    cmPageXButton.setOnClickListener(null);
    cmPageXButton = null;
    cmPageDaanButton.setOnClickListener(null);
    cmPageDaanButton = null;
  }
}
