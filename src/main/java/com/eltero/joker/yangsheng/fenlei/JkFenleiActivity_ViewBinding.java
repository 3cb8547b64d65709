/*
 * Connects JkFenleiActivity's seven annotated fields to the views in its layout and clears them
 * again on unbind.
 */
package com.eltero.joker.yangsheng.fenlei;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltero.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class JkFenleiActivity_ViewBinding implements Unbinder {
  private JkFenleiActivity target;

  @UiThread
  public JkFenleiActivity_ViewBinding(JkFenleiActivity target) {
    // Without an explicit root view, the views are looked up anywhere in the activity's window
    // through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JkFenleiActivity_ViewBinding(JkFenleiActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout must hold all seven ids.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.mLL_title = Utils.findRequiredViewAsType(source, R.id.LL_title, "field 'mLL_title'", LinearLayout.class);
    target.jkTitle = Utils.findRequiredViewAsType(source, R.id.jk_title, "field 'jkTitle'", TextView.class);
    target.jkTname = Utils.findRequiredViewAsType(source, R.id.jk_tname, "field 'jkTname'", TextView.class);
    target.jkCtime = Utils.findRequiredViewAsType(source, R.id.jk_ctime, "field 'jkCtime'", TextView.class);
    target.jkMediaName = Utils.findRequiredViewAsType(source, R.id.jk_media_name, "field 'jkMediaName'", TextView.class);
    target.JkContent = Utils.findRequiredViewAsType(source, R.id.jk_content, "field 'JkContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JkFenleiActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; they must not be used after
    // this point.
    target.topbar = null;
    target.mLL_title = null;
    target.jkTitle = null;
    target.jkTname = null;
    target.jkCtime = null;
    target.jkMediaName = null;
    target.JkContent = null;
  }
}
