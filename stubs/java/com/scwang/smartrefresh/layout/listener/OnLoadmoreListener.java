package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Stand-in for SmartRefreshLayout's OnLoadmoreListener (not served here). */
public interface OnLoadmoreListener {

    /** A load more has started; call one of the finishLoadmore methods when done. */
    void onLoadmore(RefreshLayout refreshlayout);
}
