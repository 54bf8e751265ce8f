/*
 * Spaces a vertical list with a fixed pixel gap below every item, plus an optional equal gap above
 * the first.
 */
package com.garvetra.base.widget.decortion;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖直列表的条目间距：每个条目下方留出间距，可选第一个条目上方也留
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean includeTop;

    /**
     * @param space 间距（px）
     */
    public SpaceItemDecoration(int space) {
        // Defaults to no gap above the first item.
        this(space, false);
    }

    /**
     * @param space      间距（px）
     * @param includeTop 第一个条目上方是否也留出间距
     */
    public SpaceItemDecoration(int space, boolean includeTop) {
        this.space = space;
        this.includeTop = includeTop;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every item, including the last, gets the bottom gap; only adapter position 0 can get a
        // top gap.
        outRect.bottom = space;
        if (includeTop && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
