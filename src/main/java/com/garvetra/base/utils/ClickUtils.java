/*
 * Detects repeat clicks on the same view within one second. It keeps one global record of the last
 * accepted click time and a string key for that view. The key is the resource entry name of the
 * view's id. For views without an id it is a chain of ancestor class names with lowercase letters
 * removed. Because the record is static and shared, a click on any other view replaces it.
 */
package com.garvetra.base.utils;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.orhanobut.logger.Logger;

public class ClickUtils {
    /**
     * 上次点击的时间
     */
    private static long sLastClickTime;
    /**
     * 上次点击的View的id
     */
    private static String sLastClickViewId;
    /**
     * 最小连续点击间隔
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * 判断是否快速点击
     *
     * @return 是否是快速点击
     */
    public static boolean isFastDoubleClick(View view) {
        long currentTime = System.currentTimeMillis();
        String viewId = getViewId(view);
        long timeD = currentTime - sLastClickTime;
        //若间隔小于最小连续点击间隔，且viewId相同，则为快速点击
        if (timeD < MIN_CLICK_DELAY_TIME && !TextUtils.isEmpty(viewId) && viewId.equals(sLastClickViewId)) {
            Logger.e("isFastDoubleClick");
            return true;
        }
        sLastClickTime = currentTime;
        sLastClickViewId = viewId;
        return false;
    }

    //判断是否是有效点击
    public static boolean isValidClick(View view) {
        boolean isFastDoubleClick = isFastDoubleClick(view);
        return !isFastDoubleClick;
    }

    private static String getViewId(View v) {
        try {
            if (v != null) {
                // Views without an id (-1) are keyed by their parent chain. An id missing from
                // resources, such as a generated one, is keyed by its number.
                return v.getId() != -1 ? v.getContext().getResources().getResourceEntryName(v.getId()) : getHierarchy(new StringBuilder(), v);
            }
        } catch (Exception e) {
            return String.valueOf(v.getId());
        }
        return null;
    }

    /**
     * 获取父级组件
     */
    private static String getParents(StringBuilder builder, View v) {
        try {
            if (builder == null) {
                builder = new StringBuilder();
            }
            // Recursively appends each ancestor's class name plus "#". It stops at
            // ContentFrameLayout or at a parent that is not a View.
            if (v.getParent() instanceof View) {
                String name = v.getParent().getClass().getSimpleName();
                // Appending the ViewPager page and RecyclerView adapter position gives identical
                // layouts in different pages or items distinct keys.
                if (v.getParent() instanceof ViewPager) {
                    name += ((ViewPager) v.getParent()).getCurrentItem();
                }
                if (v.getParent() instanceof RecyclerView) {
                    name += ((RecyclerView) v.getParent()).getChildAdapterPosition(v);
                }
                if ("ContentFrameLayout".equals(name)) {
                    builder.append(name);
                    return builder.toString();
                }
                builder.append(name).append("#");
                getParents(builder, (View) v.getParent());
            }
        } catch (Exception e) {
        }
        return builder.toString();
    }

    /**
     * 获取布局层级，去掉其中的小写字母
     */
    private static String getHierarchy(StringBuilder builder, View v) {
        StringBuilder sb = new StringBuilder();
        try {
            for (char c : getParents(builder, v).toCharArray()) {
                // Example: "LinearLayout#ContentFrameLayout" becomes "LL#CFL". Digits from page or
                // position indexes are kept.
                if (c >= 'a' && c <= 'z') {
                    continue;
                }
                sb.append(c);
            }
        } catch (Exception e) {
        }
        return sb.toString();
    }
}
