/*
 * Static device helpers: clipboard copy, dp and px conversion from the display density, screen
 * size in pixels, the OS release string and opening the dialer. Each call reads the Context's
 * current resources, so the values follow configuration changes such as rotation.
 */
package com.garvetra.base.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

/**
 * 设备相关工具。dp/px换算与屏幕尺寸的唯一实现，DimensUtils、UiUtil都委托到这里。
 */
public class DeviceUtils {

    /**
     * 复制文本到剪贴板
     */
    public static void copy(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label, and the string itself is the clip's content.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * Rounds to nearest: 10dp at density 2.75 gives 28px.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The int cast truncates toward zero, so adding 0.5 rounds correctly only for non-negative
        // values; 10dp at density 2 gives 20.5, which becomes 20.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Rounds to nearest: 100px at density 3 gives 33dp.
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 屏幕宽度，单位px
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度，单位px
     */
    public static int getScreenHeight(Activity activity) {
        // Takes an Activity while the width takes any Context, but both read the same display
        // metrics.
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 系统版本，如"11"
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 打开拨号界面，不直接拨出，无需权限
     */
    public static void callPhone(Context context, String phone) {
        // The number is placed after "tel:" exactly as given.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
