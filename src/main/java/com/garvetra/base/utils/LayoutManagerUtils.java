/*
 * Picks a random adapter position among the items that are completely visible, for staggered grids
 * and for linear layouts. It returns -1 for a null manager, for a linear layout with nothing fully
 * visible, and for any other manager type.
 */
package com.garvetra.base.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.apache.commons.lang3.RandomUtils;

public class LayoutManagerUtils {

    /**
     * 获取屏幕范围内随机一条完全可见条目的位置
     */
    public static int getRandomVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        if(EmptyUtil.isEmpty(layoutManager)){
            return -1;
        }
        int randomVisibleItemPosition = -1;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int spanCount = gridLayoutManager.getSpanCount();
            // Each span reports its own first and last fully visible item, and -1 when that span
            // has none.
            int[] firstItems = new int[spanCount];
            int[] lastItems = new int[spanCount];
            gridLayoutManager.findFirstCompletelyVisibleItemPositions(firstItems);
            gridLayoutManager.findLastCompletelyVisibleItemPositions(lastItems);
            int minFirstItemPositionValue = -1;
            for (int i = 0; i < spanCount; i++) {
                // Keeps the smallest non-negative first position; e.g. spans giving {4, -1} yield
                // 4.
                if (firstItems[i] >= 0 && (minFirstItemPositionValue < 0 || firstItems[i] < minFirstItemPositionValue)) {
                    minFirstItemPositionValue = firstItems[i];
                }
            }
            int maxLastItemPositionValue = lastItems[0];
            for (int i = 0; i < spanCount; i++) {
                maxLastItemPositionValue = Math.max(maxLastItemPositionValue, lastItems[i]);
            }
            // RandomUtils.nextInt excludes its upper bound, so the +1 makes the last position
            // eligible; e.g. first {4, -1} and last {9, 7} give a pick in 4..9.
            randomVisibleItemPosition = RandomUtils.nextInt(Math.abs(minFirstItemPositionValue), Math.abs(maxLastItemPositionValue) + 1);
        } else if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager extends LinearLayoutManager, so grids are handled here as well.
            LinearLayoutManager manager = ((LinearLayoutManager) layoutManager);
            int firstVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition();
            int lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
            if (firstVisibleItemPosition < 0) {
                return -1;
            }
            randomVisibleItemPosition = RandomUtils.nextInt(Math.abs(firstVisibleItemPosition), Math.abs(lastVisibleItemPosition) + 1);
        }
        return randomVisibleItemPosition;
    }
}
