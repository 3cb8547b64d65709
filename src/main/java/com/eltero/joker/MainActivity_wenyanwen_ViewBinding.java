/*
 * Binds three views of a MainActivity_wenyanwen layout into the activity's fields, and later
 * clears them. The one-argument constructor searches the activity's window decor view. The
 * two-argument constructor searches any given root. Each lookup throws if its view is missing or
 * has the wrong type. unbind nulls the fields and throws if it is called a second time.
 */
package com.eltero.joker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltero.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class MainActivity_wenyanwen_ViewBinding implements Unbinder {
    private MainActivity_wenyanwen target;

    @UiThread
    public MainActivity_wenyanwen_ViewBinding(MainActivity_wenyanwen target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_wenyanwen_ViewBinding(MainActivity_wenyanwen target, View source) {
        this.target = target;

        // The view with id webPahe_nitu fills webPage. The quoted text names the field in the
        // exception thrown when that view is absent or of another type.
        target.webPage = Utils.findRequiredViewAsType(source, R.id.webPahe_nitu, "field 'webPage'", WebView.class);
        target.mLL_title = Utils.findRequiredViewAsType(source, R.id.LL_title, "field 'mLL_title'", LinearLayout.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity_wenyanwen target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webPage = null;
        target.mLL_title = null;
        target.topbar = null;
    }
}
