package com.garvetra.base.widget;

/**
 * 列表刷新状态
 */
public enum ListRefreshState {
    /** 首次加载 **/
    LS_INIT,
    /** 下拉刷新 **/
    LS_Refresh,
    /** 上拉加载更多 **/
    LS_LoadMore
}
