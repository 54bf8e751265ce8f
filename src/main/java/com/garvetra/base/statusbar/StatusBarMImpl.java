/*
 * Colors the status bar through the Window API and always applies the given color unchanged. It
 * can lay content out under the bar, then removes the foreground drawable from the content view.
 */
package com.garvetra.base.statusbar;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

class StatusBarMImpl implements IStatusBar {

    @Override
    public void setStatusBarColor(Window window, boolean isShowStatusBar, int statusBarColor) {
        if (isShowStatusBar) {
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
        // 清除内容区域的前景
        View contentView = window.findViewById(android.R.id.content);
        // Guards against a window that has no content view yet.
        if (contentView != null) {
            contentView.setForeground(null);
        }
    }
}
