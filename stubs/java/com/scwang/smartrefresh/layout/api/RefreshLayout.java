/*
 * Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh.layout, not
 * served by any registry here): the type the refresh and load-more listeners receive.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * The library's RefreshLayout declares methods such as finishRefresh; this stub declares none.
 */
public interface RefreshLayout {
}
