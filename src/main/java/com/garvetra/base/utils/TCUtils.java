/*
 * Tells whether an Activity is null, finishing or destroyed, before any UI work on it.
 */
package com.garvetra.base.utils;

import android.app.Activity;

public class TCUtils {

    /**
     * null、正在关闭或已销毁的Activity都视为已结束
     */
    public static boolean activityIsFinished(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
