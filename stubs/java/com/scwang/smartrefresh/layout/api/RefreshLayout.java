package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (com.scwang.smartrefresh.layout),
 * which no Maven repository serves. The listeners receive the layout as this type.
 */
public interface RefreshLayout {
    void finishLoadMore();
}
