package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout's RefreshLayout (not served here): what listeners may call. */
public interface RefreshLayout {

    /** Ends a running refresh. */
    void finishRefresh();

    /** Ends a running load more. */
    void finishLoadmore();

    /** Ends a running load more; success is not shown differently here. */
    void finishLoadmore(boolean success);

    /** Ends a running load more and blocks any further load more. */
    void finishLoadmoreWithNoMoreData();

    /** Whether a refresh has started and not been finished. */
    boolean isRefreshing();
}
