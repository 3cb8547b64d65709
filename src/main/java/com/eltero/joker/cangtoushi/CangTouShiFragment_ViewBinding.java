/*
 * Binds the fragment's toolbar, title bar, list, text box and three spinners from a root view.
 * Clicks on the submit button are routed to onViewClicked. Each lookup throws if its view is
 * missing or, for typed fields, has the wrong type. unbind nulls the fields, removes the click
 * listener and throws if called a second time.
 */
package com.eltero.joker.cangtoushi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltero.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

import org.angmarch.views.NiceSpinner;

public class CangTouShiFragment_ViewBinding implements Unbinder {
    private CangTouShiFragment target;
    /**
     * Kept so that unbind can remove the click listener set on this view.
     */
    private View ctsTjView;

    @UiThread
    public CangTouShiFragment_ViewBinding(final CangTouShiFragment target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
        target.mLL_title = Utils.findRequiredViewAsType(source, R.id.LL_title, "field 'mLL_title'", LinearLayout.class);
        target.RecyclerViewCTS = Utils.findRequiredViewAsType(source, R.id.RecyclerView_cts, "field 'RecyclerViewCTS'", RecyclerView.class);
        target.cts_text = Utils.findRequiredViewAsType(source, R.id.cts_text, "field 'cts_text'", EditText.class);
        target.nice_spinner1 = Utils.findRequiredViewAsType(source, R.id.ctsNS1, "field 'nice_spinner1'", NiceSpinner.class);
        target.nice_spinner2 = Utils.findRequiredViewAsType(source, R.id.ctsNS2, "field 'nice_spinner2'", NiceSpinner.class);
        target.nice_spinner3 = Utils.findRequiredViewAsType(source, R.id.ctsNS3, "field 'nice_spinner3'", NiceSpinner.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cts_tj, "method 'onViewClicked'");
        ctsTjView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before it calls onViewClicked.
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
        CangTouShiFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.mLL_title = null;
        target.RecyclerViewCTS = null;
        target.cts_text = null;
        target.nice_spinner1 = null;
        target.nice_spinner2 = null;
        target.nice_spinner3 = null;

        // Removing the listener drops its reference to the fragment, so the button can no longer
        // reach the fragment after unbinding.
        ctsTjView.setOnClickListener(null);
        ctsTjView = null;
    }
}
