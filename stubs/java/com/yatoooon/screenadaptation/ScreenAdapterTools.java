package com.yatoooon.screenadaptation;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for ScreenAdapterTools (com.yatoooon.screenadaptation, not served at a version the
 * code fits): sizes written in px for a design 720 px wide are scaled to the screen's width.
 */
public class ScreenAdapterTools {
    /**
     * Fixed here; the library reads the design width from the app's manifest meta-data.
     */
    private static final int DESIGN_WIDTH = 720;
    private static ScreenAdapterTools instance;

    public static ScreenAdapterTools getInstance() {
        if (instance == null) {
            instance = new ScreenAdapterTools();
        }
        return instance;
    }

    private float scale() {
        return Resources.getSystem().getDisplayMetrics().widthPixels / (float) DESIGN_WIDTH;
    }

    public int loadCustomAttrValue(int designPx) {
        return Math.round(designPx * scale());
    }

    /**
     * Scales the view and everything under it: fixed sizes, margins, padding and text sizes.
     */
    public void loadView(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            if (params.width > 0) {
                params.width = loadCustomAttrValue(params.width);
            }
            if (params.height > 0) {
                params.height = loadCustomAttrValue(params.height);
            }
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.setMargins(loadCustomAttrValue(margins.leftMargin), loadCustomAttrValue(margins.topMargin),
                        loadCustomAttrValue(margins.rightMargin), loadCustomAttrValue(margins.bottomMargin));
            }
        }
        view.setPadding(loadCustomAttrValue(view.getPaddingLeft()), loadCustomAttrValue(view.getPaddingTop()),
                loadCustomAttrValue(view.getPaddingRight()), loadCustomAttrValue(view.getPaddingBottom()));
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scale());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                loadView(group.getChildAt(i));
            }
        }
    }
}
