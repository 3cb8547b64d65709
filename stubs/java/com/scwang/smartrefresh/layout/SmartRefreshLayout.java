package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served at a version the
 * code fits). It holds one scrolling view: pulled down at its top past the trigger distance it
 * calls onRefresh, pulled up at its end it calls onLoadMore. The content stays moved until
 * finishRefresh or finishLoadMore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final float triggerDistance;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // No header or footer is drawn here, unlike SmartRefreshLayout, whose header shows the
        // pull state.
        triggerDistance = 64 * getResources().getDisplayMetrics().density;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Both finish calls move the content back at once here, where SmartRefreshLayout animates
        // it and closes its header or footer.
        content().setTranslationY(0);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        content().setTranslationY(0);
        return this;
    }

    private View content() {
        return getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - downY;
            return (dy > touchSlop && !content().canScrollVertically(-1))
                    || (dy < -touchSlop && !content().canScrollVertically(1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                content().setTranslationY(dy / 2);
                break;
            case MotionEvent.ACTION_UP:
                if (dy > triggerDistance && refreshListener != null) {
                    refreshListener.onRefresh(this);
                } else if (dy < -triggerDistance && loadMoreListener != null) {
                    loadMoreListener.onLoadMore(this);
                } else {
                    content().setTranslationY(0);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                content().setTranslationY(0);
                break;
        }
        return true;
    }
}
