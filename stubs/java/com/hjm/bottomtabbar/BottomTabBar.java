package com.hjm.bottomtabbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BottomTabBar (com.hjm.bottomtabbar, not served at a version the code fits): a row
 * of tabs, each an icon over its name. A tap on another tab selects it, shows a new instance of
 * its fragment class in the bar's own content area and calls onTabChange. Nothing is called while
 * the bar is set up: the first tab starts selected.
 */
public class BottomTabBar extends LinearLayout {
    private final FrameLayout content;
    private final LinearLayout tabRow;
    private final List<Class<? extends Fragment>> fragmentClasses = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int imgWidth;
    private int imgHeight;
    private float fontSize = 12;
    private int selectColor = Color.BLACK;
    private int unSelectColor = Color.GRAY;
    private int current;
    private OnTabChangeListener listener;

    public BottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        content.setId(View.generateViewId());
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tabRow = new LinearLayout(context);
        GradientDrawable divider = new GradientDrawable();
        divider.setColor(Color.LTGRAY);
        divider.setSize(1, 1);
        tabRow.setDividerDrawable(divider);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Starts a fresh row of tabs whose fragments the given manager places.
     */
    public BottomTabBar init(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        tabRow.removeAllViews();
        fragmentClasses.clear();
        current = 0;
        listener = null;
        return this;
    }

    public BottomTabBar setImgSize(float width, float height) {
        imgWidth = (int) width;
        imgHeight = (int) height;
        return this;
    }

    /**
     * The size of the tab names, in pixels.
     */
    public BottomTabBar setFontSize(float size) {
        fontSize = size;
        return this;
    }

    public BottomTabBar setChangeColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    public BottomTabBar addTabItem(final String name, int drawableResId, Class<? extends Fragment> fragmentClass) {
        final int position = tabRow.getChildCount();
        TextView tab = new TextView(getContext());
        tab.setText(name);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        Drawable icon = getResources().getDrawable(drawableResId);
        icon.setBounds(0, 0, imgWidth > 0 ? imgWidth : icon.getIntrinsicWidth(), imgHeight > 0 ? imgHeight : icon.getIntrinsicHeight());
        tab.setCompoundDrawables(null, icon, null, null);
        tab.setTextColor(position == current ? selectColor : unSelectColor);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position != current) {
                    select(position, name, view);
                }
            }
        });
        tabRow.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        fragmentClasses.add(fragmentClass);
        return this;
    }

    public BottomTabBar isShowDivider(boolean showDivider) {
        tabRow.setShowDividers(showDivider ? SHOW_DIVIDER_MIDDLE : SHOW_DIVIDER_NONE);
        return this;
    }

    public BottomTabBar setOnTabChangeListener(OnTabChangeListener listener) {
        this.listener = listener;
        return this;
    }

    private void select(int position, String name, View view) {
        current = position;
        for (int i = 0; i < tabRow.getChildCount(); i++) {
            ((TextView) tabRow.getChildAt(i)).setTextColor(i == position ? selectColor : unSelectColor);
        }
        Fragment fragment = Fragment.instantiate(getContext(), fragmentClasses.get(position).getName());
        fragmentManager.beginTransaction().replace(content.getId(), fragment).commit();
        if (listener != null) {
            listener.onTabChange(position, name, view);
        }
    }

    public interface OnTabChangeListener {
        void onTabChange(int position, String name, View view);
    }
}
