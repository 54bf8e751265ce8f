/*
 * Colors the status bar through the Window API. When isShowStatusBar is true, content is laid out
 * under the bar; otherwise a white color is swapped for light gray.
 */
package com.garvetra.base.statusbar;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

class StatusBarLollipopImpl implements IStatusBar {

    @Override
    public void setStatusBarColor(Window window, boolean isShowStatusBar, int statusBarColor) {
        if (isShowStatusBar) {
            // 布局延伸到状态栏下方
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
        }

        // The translucent flag must be cleared and system bar backgrounds enabled, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Example: false with Color.WHITE gives gray, true with white keeps white, and false with
        // red keeps red.
        if (isShowStatusBar || statusBarColor != Color.WHITE) {
            window.setStatusBarColor(statusBarColor);
        } else {
            // 非全屏时白色状态栏改用浅灰色
            window.setStatusBarColor(Color.parseColor("#E0E0E0"));
        }
    }
}
