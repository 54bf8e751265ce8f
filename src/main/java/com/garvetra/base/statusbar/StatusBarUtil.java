package com.garvetra.base.statusbar;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;

/**
 * 状态栏工具
 */
public class StatusBarUtil {

    /**
     * Transparent status bar with the content laid out under it.
     */
    public static void setTranslucentStatus(Activity activity) {
        ImmersiveStatusBarCompat.getStatusBar().setStatusBarColor(activity.getWindow(), true, Color.TRANSPARENT);
    }

    /**
     * Height in pixels, as CustomStatusBar.getBarHeight reads it, from the system resources so no
     * Activity is needed; 0 when the dimen is missing.
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
