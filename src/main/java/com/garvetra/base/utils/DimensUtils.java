/*
 * Converts dp to px by passing straight through to DeviceUtils.dp2px.
 */
package com.garvetra.base.utils;

import android.content.Context;

public class DimensUtils {

    public static int dip2px(Context context, float dpValue) {
        return DeviceUtils.dp2px(context, dpValue);
    }
}
