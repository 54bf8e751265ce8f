package com.garvetra.base.utils.immersionbar;

/**
 * ImmersionBar.hideBar的参数
 */
public enum BarHide {
    /**
     * 隐藏导航栏
     */
    FLAG_HIDE_NAVIGATION_BAR,
    /**
     * 显示导航栏
     */
    FLAG_SHOW_BAR
}
