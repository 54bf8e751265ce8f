/*
 * Gives a button pill-shaped ends when its background is a plain colour. It does this by swapping
 * in a GradientDrawable of that colour whose corner radius follows the button's height.
 */
package com.garvetra.base.widget.drawable;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 圆角按钮：纯色背景换成两端半圆的同色背景
 */
public class RoundButton extends AppCompatButton {

    private GradientDrawable mRoundBackground;

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a plain colour background is rounded; any other drawable is kept as it is.
        Drawable background = getBackground();
        if (background instanceof ColorDrawable) {
            mRoundBackground = new GradientDrawable();
            mRoundBackground.setColor(((ColorDrawable) background).getColor());
            setBackground(mRoundBackground);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mRoundBackground != null) {
            // Half the height makes both ends semicircles, so a 96px tall button gets a 48px
            // radius. For non-colour backgrounds the field stays null and nothing changes.
            mRoundBackground.setCornerRadius(h / 2f);
        }
    }
}
