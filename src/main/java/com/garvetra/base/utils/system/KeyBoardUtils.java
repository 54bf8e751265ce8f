/*
 * Helpers to find out whether a touch falls outside the focused EditText and to hide the soft
 * keyboard for a window.
 */
package com.garvetra.base.utils.system;

import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘
 */
public class KeyBoardUtils {

    /**
     * 焦点在输入框上且点在输入框外时返回true
     */
    public static boolean isShouldHideSoftKeyBoard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            // Touch coordinates of dispatchTouchEvent are relative to the window.
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + v.getWidth();
            int bottom = top + v.getHeight();
            // The bounds are strict, so a touch exactly on the box's edge counts as outside. For
            // any view that is not an EditText the method returns false.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftKeyBoard(Context context, IBinder token) {
        InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves a keyboard open that the user forced open.
        im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
