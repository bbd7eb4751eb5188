/*
 * Stand-in for the not-served library SmartRefreshLayout (com.scwang.smartrefresh.layout): only
 * the members this app calls.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The refresh container as its listeners see it.
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /**
     * Ends the running refresh; success only changes the header text.
     */
    RefreshLayout finishRefresh(boolean success);
}
