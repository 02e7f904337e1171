package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Stand-in for SmartRefreshLayout's OnRefreshListener (not served here). */
public interface OnRefreshListener {

    /** A refresh has started; call finishRefresh() when done. */
    void onRefresh(RefreshLayout refreshlayout);
}
