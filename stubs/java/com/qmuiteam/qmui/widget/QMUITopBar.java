package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Stand-in for QMUI's QMUITopBar (com.qmuiteam:qmui is served only as an AndroidX build, which
 * can't sit beside the support library): a bar with a centred title and image buttons on its left.
 */
public class QMUITopBar extends RelativeLayout {
    private final TextView titleView;
    private final LinearLayout leftViews;

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed colours here; QMUI's bar takes its background and title colours from theme
        // attributes.
        setBackgroundColor(Color.DKGRAY);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(18);
        titleView.setSingleLine();
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);
        leftViews = new LinearLayout(context);
        leftViews.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftViews, leftParams);
    }

    public TextView setTitle(String title) {
        titleView.setText(title);
        return titleView;
    }

    /**
     * Adds a clickable button showing the drawable, after the left buttons already there.
     */
    public ImageButton addLeftImageButton(int drawableResId, int viewId) {
        ImageButton button = new ImageButton(getContext());
        button.setId(viewId);
        button.setImageResource(drawableResId);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setClickable(true);
        leftViews.addView(button, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return button;
    }
}
