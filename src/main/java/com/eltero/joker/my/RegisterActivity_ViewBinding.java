/*
 * Binds RegisterActivity's six view fields and sends taps on tjTV to its onClick handler, which
 * validates and submits the form. Unbind nulls the fields, detaches the listener and can be called
 * only once. The one-argument constructor searches the window's decor view, so the layout must
 * already be set.
 */
package com.eltero.joker.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltero.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View tjTVView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // After setContentView the decor view holds the inflated layout, so every required id can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
    target.userNameInfo = Utils.findRequiredViewAsType(source, R.id.userNameInfo, "field 'userNameInfo'", TableRow.class);
    target.passWord = Utils.findRequiredViewAsType(source, R.id.passWord, "field 'passWord'", EditText.class);
    target.passWord2 = Utils.findRequiredViewAsType(source, R.id.passWord2, "field 'passWord2'", EditText.class);
    target.LLTitle = Utils.findRequiredViewAsType(source, R.id.LL_title, "field 'LLTitle'", LinearLayout.class);
    // tjTV has no field in the activity. Only its listener is bound, and tjTVView keeps the view
    // so unbind can detach the listener.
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
    RegisterActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.userName = null;
    target.userNameInfo = null;
    target.passWord = null;
    target.passWord2 = null;
    target.LLTitle = null;

    tjTVView.setOnClickListener(null);
    tjTVView = null;
  }
}
