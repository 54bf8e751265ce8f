/*
 * Makes the status bar translucent on KitKat and later and sizes a caller-supplied LinearLayout
 * placeholder to the system status bar height, filling it white or with a given color. Both public
 * methods share the same steps and read the height from getBarHeight, which looks up the platform
 * dimension resource.
 */
package com.garvetra.base.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class CustomStatusBar {
    public static void init(Activity activity, LinearLayout status_bar) {
        // Below KitKat nothing changes and the placeholder keeps its layout height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //获取到状态栏的高度
            int statusHeight = getBarHeight(activity);
            //动态的设置隐藏布局的高度
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) status_bar.getLayoutParams();
            status_bar.setBackgroundColor(Color.WHITE);
            // The cast above succeeds only when status_bar sits inside a LinearLayout; setting the
            // params back makes the new height take effect in layout.
            params.height = statusHeight;
            status_bar.setLayoutParams(params);
        }
    }

    public static void setBarColor(Activity activity, LinearLayout status_bar, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //获取到状态栏的高度
            int statusHeight = getBarHeight(activity);
            //动态的设置隐藏布局的高度
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) status_bar.getLayoutParams();
            status_bar.setBackgroundColor(color);
            params.height = statusHeight;
            status_bar.setLayoutParams(params);
        }
    }

    public static int getBarHeight(Activity activity) {
        //获取status_bar_height资源的ID
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An identifier of 0 means the resource was not found, so the height is 0 and the
        // placeholder collapses.
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            return activity.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
