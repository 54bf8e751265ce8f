/*
 * Contract for applying a status bar color to a window.
 */
package com.garvetra.base.statusbar;

import android.view.Window;

import androidx.annotation.ColorInt;

interface IStatusBar {

    void setStatusBarColor(Window window, boolean isShowStatusBar, @ColorInt int statusBarColor);
}
