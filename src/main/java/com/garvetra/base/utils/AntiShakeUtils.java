/*
 * Debounces clicks per view by storing the last accepted click time in the view's own tag under
 * R.id.last_click_time. Because the state lives on each view, clicks on different views never
 * affect each other. The one-argument overload uses a 1000 ms interval.
 */
package com.garvetra.base.utils;

import android.view.View;

import com.garvetra.base.R;

/**
 * @name view防抖
 */
public class AntiShakeUtils {

    //有效间隔时间
    private static final long INTERNAL_TIME = 1000;

    /**
     * @param target 需要防抖的视图
     * @return 是否在有效间隔时间内
     */
    public static boolean isInvalidClick(View target) {
        return isInvalidClick(target, INTERNAL_TIME);
    }

    /**
     * @param target       需要防抖的视图
     * @param internalTime 间隔时间
     * @return 是否在有效间隔时间内
     */
    public static boolean isInvalidClick(View target, long internalTime) {
        boolean isInvalid;
        //当前系统时间
        long curTime = System.currentTimeMillis();
        Object tag = target.getTag(R.id.last_click_time);
        // The first click on a view is always accepted.
        if (tag == null) {
            isInvalid = false;
            target.setTag(R.id.last_click_time, curTime);
        } else {
            // Example: last accepted at 1000 ms, now 1500, interval 1000 gives 500 < 1000, so the
            // click is rejected and the stored time stays 1000. The window is measured from the
            // last accepted click, not the last attempt.
            isInvalid = curTime - (long) tag < internalTime;
            if (!isInvalid) {
                target.setTag(R.id.last_click_time, curTime);
            }
        }
        return isInvalid;
    }
}
