/*
 * ViewPager whose swipe paging can be turned off through a flag read on every touch.
 */
package com.garvetra.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止左右滑动的ViewPager
 */
public class MyViewPager extends ViewPager {

    private boolean isEnable = true;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 是否可以滑动切换，setCurrentItem 不受影响
     */
    public void isEnable(boolean enable) {
        this.isEnable = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, both methods return false, so the pager neither takes touches from its
        // children nor handles them itself. The children still get them.
        return isEnable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isEnable && super.onTouchEvent(ev);
    }
}
