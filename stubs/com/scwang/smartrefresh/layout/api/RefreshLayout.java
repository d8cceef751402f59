/*
 * Stand-in for SmartRefreshLayout v1's RefreshLayout (the library is not served): the refresh
 * layout as its listener gets it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /**
     * Ends the running refresh: the spinner goes and the content moves back up.
     */
    RefreshLayout finishRefresh(boolean success);
}
