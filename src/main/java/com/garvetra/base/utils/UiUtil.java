/*
 * Converts dp to px and reads the screen width, using the context from
 * BaseAppContext.getInstance() so callers need not pass one.
 */
package com.garvetra.base.utils;

import android.content.Context;

import com.garvetra.base.BaseAppContext;

/**
 * Same as DeviceUtils, with the application context, for callers that hold no Context.
 */
public class UiUtil {

    public static int dip2px(float dpValue) {
        return DeviceUtils.dp2px(BaseAppContext.getInstance(), dpValue);
    }

    public static int px2dip(float pxValue) {
        return DeviceUtils.px2dp(BaseAppContext.getInstance(), pxValue);
    }

    /**
     * 屏幕宽度，单位px
     */
    public static int getScreenWidth() {
        return DeviceUtils.getScreenWidth(BaseAppContext.getInstance());
    }

    /**
     * 屏幕宽度，isDp为true时单位为dp，否则为px
     */
    public static int getScreenWidth(Context context, boolean isDp) {
        int width = DeviceUtils.getScreenWidth(context);
        // The width is read in px and converted only when isDp is true. Both branches pass through
        // DeviceUtils with the given context.
        return isDp ? DeviceUtils.px2dp(context, width) : width;
    }
}
