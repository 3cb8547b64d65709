/*
 * Binds MyFragment's views from a root view and wires five click sources to its single onClick
 * handler. MyLogin, MyCloes and myUpdatePaw are stored in fragment fields and also get listeners.
 * The myUpdate and myAbout views only get listeners. Each clickable view is kept here so unbind
 * can detach its listener, and unbind nulls the fragment fields and can run only once.
 */
package com.eltero.joker.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltero.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * These references exist only so unbind can remove the listeners; the fragment has no field for
   * myUpdate or myAbout.
   */
  private View myLoginView;
  private View myCloesView;
  private View myUpdatePawView;
  private View myUpdateView;

  private View myAboutView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.DLtv = Utils.findRequiredViewAsType(source, R.id.DLtv, "field 'DLtv'", TextView.class);
    target.loginText = Utils.findRequiredViewAsType(source, R.id.loginText, "field 'loginText'", TextView.class);
    // One lookup serves both the field and the listener, and the description names both uses so a
    // missing-id error reports each.
    view = Utils.findRequiredView(source, R.id.MyLogin, "field 'MyLogin' and method 'onClick'");
    // castView fails if the view found under MyLogin is not a RelativeLayout.
    target.MyLogin = Utils.castView(view, R.id.MyLogin, "field 'MyLogin'", RelativeLayout.class);
    myLoginView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.MyCloes, "field 'MyCloes' and method 'onClick'");
    target.MyCloes = Utils.castView(view, R.id.MyCloes, "field 'MyCloes'", TextView.class);
    myCloesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myUpdatePaw, "field 'myUpdatePaw' and method 'onClick'");
    target.myUpdatePaw = Utils.castView(view, R.id.myUpdatePaw, "field 'myUpdatePaw'", RelativeLayout.class);
    myUpdatePawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound for its click only, so nothing is written into the fragment.
    view = Utils.findRequiredView(source, R.id.myUpdate, "method 'onClick'");
    myUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myAbout, "method 'onClick'");
    myAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.DLtv = null;
    target.loginText = null;
    target.MyLogin = null;
    target.MyCloes = null;
    target.myUpdatePaw = null;

    // Each listener is removed before its reference is dropped; the reverse order would lose the
    // handle needed to remove it.
    myLoginView.setOnClickListener(null);
    myLoginView = null;
    myCloesView.setOnClickListener(null);
    myCloesView = null;
    myUpdatePawView.setOnClickListener(null);
    myUpdatePawView = null;
    myUpdateView.setOnClickListener(null);
    myUpdateView = null;
    myAboutView.setOnClickListener(null);
    myAboutView = null;
  }
}
