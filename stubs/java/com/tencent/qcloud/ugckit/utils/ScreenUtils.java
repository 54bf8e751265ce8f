package com.tencent.qcloud.ugckit.utils;

import android.content.Context;
import android.util.TypedValue;

/** Stand-in for UGCKit's ScreenUtils (a Tencent demo module, not served): screen size and dp. */
public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
