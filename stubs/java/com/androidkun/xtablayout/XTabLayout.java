package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * Stand-in for XTabLayout (com.androidkun:XTabLayout), which no Maven repository serves. It is a
 * tab strip in the manner of the design TabLayout, so this one is material's TabLayout: tabs come
 * from the ViewPager adapter's page titles, a tap selects the page and a swipe selects the tab.
 */
public class XTabLayout extends TabLayout {
    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
