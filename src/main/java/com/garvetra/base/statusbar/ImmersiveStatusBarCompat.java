package com.garvetra.base.statusbar;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.annotation.ColorInt;

/**
 * Sets the status bar colour through the IStatusBar for this API level (nothing below Lollipop),
 * and from M on picks dark or light status bar content.
 */
public class ImmersiveStatusBarCompat {

    /**
     * Null below Lollipop, where the status bar colour cannot be set.
     */
    static IStatusBar getStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return new StatusBarMImpl();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new StatusBarLollipopImpl();
        }
        return null;
    }

    public static void setStatusBarColor(Window window, boolean isShowStatusBar, @ColorInt int color, boolean darkText) {
        IStatusBar statusBar = getStatusBar();
        if (statusBar == null) {
            return;
        }
        statusBar.setStatusBarColor(window, isShowStatusBar, color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            int visibility = decorView.getSystemUiVisibility();
            if (darkText) {
                visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(visibility);
        }
    }
}
