package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for QMUI's QMUIRadiusImageView (see QMUITopBar): an ImageView.
 */
public class QMUIRadiusImageView extends ImageView {

    /**
     * Unlike QMUI's view, the image gets no rounded corners, circle crop or border.
     */
    public QMUIRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
