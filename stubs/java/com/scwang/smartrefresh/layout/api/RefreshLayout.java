package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout's RefreshLayout (see SmartRefreshLayout): what a listener may
 * call back.
 */
public interface RefreshLayout {

    /**
     * SmartRefreshLayout's RefreshLayout declares many more methods than these two.
     */
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
