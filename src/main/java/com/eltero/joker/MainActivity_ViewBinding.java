/*
 * Looks up MainActivity's views by id, stores them in its fields, and clears those fields again on
 * unbind. The one-argument constructor searches the window's decor view, so it can only run after
 * the activity has set its content view. Each lookup throws if the id is missing or the view has
 * another type, and the error names the field.
 */
package com.eltero.joker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltero.R;
import com.hjm.bottomtabbar.BottomTabBar;

/**
 * Binds the tab host's views: the tab bar, the fragment container, the web view and the update
 * label with the three layouts that pageType hides.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The quoted text appears only in the error of a failed lookup.
    target.test_textID = Utils.findRequiredViewAsType(source, R.id.test_textID, "field 'test_textID'", TextView.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomTabBar.class);
    target.MdataInfo = Utils.findRequiredViewAsType(source, R.id.dataInfo, "field 'MdataInfo'", WebView.class);
    target.homeFrameLayout = Utils.findRequiredViewAsType(source, R.id.homeFrameLayout, "field 'homeFrameLayout'", FrameLayout.class);
    target.asdasdcxv = Utils.findRequiredViewAsType(source, R.id.asdasdcxv, "field 'asdasdcxv'", LinearLayout.class);
    target.updaxvxcx = Utils.findRequiredViewAsType(source, R.id.updaxvxcx, "field 'updaxvxcx'", LinearLayout.class);
    target.wedfsvxcvsd = Utils.findRequiredViewAsType(source, R.id.wedfsvxcvsd, "field 'wedfsvxcvsd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views so they are not kept alive
    // after unbinding; any later use of these fields sees null.
    target.test_textID = null;
    target.navigation = null;
    target.MdataInfo = null;
    target.homeFrameLayout = null;
    target.asdasdcxv = null;
    target.updaxvxcx = null;
    target.wedfsvxcvsd = null;
  }
}
