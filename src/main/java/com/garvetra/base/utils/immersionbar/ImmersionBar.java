/*
 * Builder for the window's system bars. with creates an instance, the chained setters only store
 * settings, and init writes the flags, bar colors and placeholder height to the activity window.
 * Nothing reaches the window until init runs. A fresh instance starts with light status bar text,
 * no navigation color change and the navigation bar shown.
 */
package com.garvetra.base.utils.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.garvetra.base.statusbar.CustomStatusBar;

/**
 * 沉浸式状态栏：内容延伸到透明状态栏下，statusBarView指定的占位View高度设为状态栏高度。
 * Settings are collected by the chained calls and applied to the window by init().
 */
public class ImmersionBar {
    private final Activity mActivity;
    private View mStatusBarView;
    private boolean mDarkFont;
    private float mStatusBarAlpha;
    private Integer mNavigationBarColor;
    private BarHide mBarHide = BarHide.FLAG_SHOW_BAR;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * 是否有虚拟导航栏：屏幕真实尺寸大于可用尺寸
     */
    public static boolean hasNavigationBar(Activity activity) {
        // Compares the full display size with the size left for apps. A gap on either axis is
        // taken as an on-screen navigation bar.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        display.getRealMetrics(realMetrics);
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return realMetrics.widthPixels > metrics.widthPixels || realMetrics.heightPixels > metrics.heightPixels;
    }

    /**
     * 状态栏占位View，init时高度设为状态栏高度
     */
    public ImmersionBar statusBarView(int viewId) {
        // The view is looked up at once, so it must already be in the content view. If the id is
        // missing the result is null and init skips it.
        mStatusBarView = mActivity.findViewById(viewId);
        return this;
    }

    /**
     * 状态栏深色字体。系统不支持深色字体（M以下）时，状态栏改为按statusAlpha透明度的黑色
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        mDarkFont = isDarkFont;
        mStatusBarAlpha = statusAlpha;
        return this;
    }

    /**
     * @param navigationBarColor 颜色资源id
     */
    public ImmersionBar navigationBarColor(int navigationBarColor) {
        // Resolves a resource id to a color now. Null stays in the field until this is called,
        // which tells init to leave the navigation bar alone.
        mNavigationBarColor = ContextCompat.getColor(mActivity, navigationBarColor);
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        mBarHide = barHide;
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        // These flags let content draw under the status bar while its layout stays the same when
        // bars show or hide.
        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        int statusBarColor = Color.TRANSPARENT;
        if (mDarkFont) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // On older systems the text stays light, so the bar is darkened instead.
                // statusAlpha 0.5 gives black at about half opacity.
                statusBarColor = ColorUtils.blendARGB(Color.TRANSPARENT, Color.BLACK, mStatusBarAlpha);
            }
        }
        if (mBarHide == BarHide.FLAG_HIDE_NAVIGATION_BAR) {
            // IMMERSIVE_STICKY lets a swipe show the bar for a moment without clearing the hide
            // flags.
            uiFlags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        // setStatusBarColor only works when the window draws the bar background and the
        // translucent status flag is off.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
        if (mNavigationBarColor != null) {
            window.setNavigationBarColor(mNavigationBarColor);
        }
        window.getDecorView().setSystemUiVisibility(uiFlags);
        if (mStatusBarView != null) {
            // The view must already have layout params, since only their height is changed.
            ViewGroup.LayoutParams params = mStatusBarView.getLayoutParams();
            params.height = CustomStatusBar.getBarHeight(mActivity);
            mStatusBarView.setLayoutParams(params);
        }
    }
}
