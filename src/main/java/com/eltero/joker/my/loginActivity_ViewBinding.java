/*
 * Binds loginActivity's four view fields and sends taps on zcTV and tjTV to its onClick handler,
 * which opens registration or submits the login. Unbind nulls the fields, removes both listeners
 * and can be called only once. The one-argument constructor looks up views under the window's
 * decor view, so the content view must already be set.
 */
package com.eltero.joker.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltero.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class loginActivity_ViewBinding implements Unbinder {
  private loginActivity target;

  /**
   * These references exist only so unbind can detach the listeners; the activity has no fields for
   * these two views.
   */
  private View zcTVView;
  private View tjTVView;

  @UiThread
  public loginActivity_ViewBinding(loginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public loginActivity_ViewBinding(final loginActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
    target.passWord = Utils.findRequiredViewAsType(source, R.id.passWord, "field 'passWord'", EditText.class);
    target.mLL_title = Utils.findRequiredViewAsType(source, R.id.LL_title, "field 'mLL_title'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.zcTV, "method 'onClick'");
    zcTVView = view;
    // Both listeners call the same onClick, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tjTV, "method 'onClick'");
    tjTVView = view;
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
    loginActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.userName = null;
    target.passWord = null;
    target.mLL_title = null;

    zcTVView.setOnClickListener(null);
    zcTVView = null;
    tjTVView.setOnClickListener(null);
    tjTVView = null;
  }
}
