/*
 * Turns ViewPager into a vertically paging pager. Every page transformer is wrapped so that pages
 * move from side-by-side to stacked positions. Touch coordinates are remapped so that vertical
 * drags reach the pager as horizontal ones.
 */
package com.garvetra.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 竖直方向翻页的ViewPager：页面上下排列，手势的x、y互换后交给ViewPager处理
 */
public class ViewPagerEx extends ViewPager {

    public ViewPagerEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Installs the vertical wrapper with no outer transformer; ViewPager's two-argument
        // overload forwards to the three-argument method overridden below.
        setPageTransformer(false, null);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer, int pageLayerType) {
        // The vertical transform is always applied first; a caller's transformer runs after it
        // with the same position.
        super.setPageTransformer(reverseDrawingOrder, new VerticalTransformer(transformer), pageLayerType);
    }

    private static class VerticalTransformer implements PageTransformer {
        private final PageTransformer mOuter;

        VerticalTransformer(PageTransformer outer) {
            mOuter = outer;
        }

        /**
         * For the next page, at position 1, the pager lays it one width to the right; a
         * translationX of minus one width brings it back over the current page, and a translationY
         * of one height puts it directly below.
         */
        @Override
        public void transformPage(View page, float position) {
            // Cancel the horizontal slide and move the page by its height instead.
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(position * page.getHeight());
            if (mOuter != null) {
                mOuter.transformPage(page, position);
            }
        }
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Each coordinate is scaled by its fraction of the other axis. For example, in a 1080x1920
        // pager a touch at y 480 becomes x 270, so dragging upward reads as dragging left, towards
        // the next page. Applying the swap twice restores the original point.
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Restore the event for the children.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
