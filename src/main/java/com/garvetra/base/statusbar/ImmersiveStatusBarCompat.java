package com.garvetra.base.statusbar;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.annotation.ColorInt;

/**
 * Sets the status bar colour through the IStatusBar for this API level, and from M on picks dark
 * or light status bar content.
 */
public class ImmersiveStatusBarCompat {

    static IStatusBar getStatusBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? new StatusBarMImpl() : new StatusBarLollipopImpl();
    }

    public static void setStatusBarColor(Window window, boolean isShowStatusBar, @ColorInt int color, boolean darkText) {
        getStatusBar().setStatusBarColor(window, isShowStatusBar, color);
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
