/*
 * Closes the activity on a second back press that comes soon after the first. The first press, or
 * one after a long pause, only records its time and shows a toast.
 */
package com.garvetra.base.utils;

import android.app.Activity;
import android.view.KeyEvent;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 双击返回键退出：第一次提示，间隔内再按一次关闭页面。
 */
public class DoubleClickExitUtils {
    /**
     * 两次返回键的最大间隔
     */
    private static final long EXIT_INTERVAL = 2000;
    private final Activity mActivity;
    private long mLastBackTime;

    public DoubleClickExitUtils(Activity activity) {
        mActivity = activity;
    }

    /**
     * Handles only the back key and always consumes it. Other keys return false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        long now = System.currentTimeMillis();
        // A zero mLastBackTime means no earlier press. Presses at t and t+2500 ms both only toast,
        // but t and t+2000 ms exit, since the test is strictly greater.
        if (mLastBackTime == 0 || now - mLastBackTime > EXIT_INTERVAL) {
            mLastBackTime = now;
            ToastUtils.showShort("再按一次退出程序");
        } else {
            mActivity.finish();
        }
        return true;
    }
}
