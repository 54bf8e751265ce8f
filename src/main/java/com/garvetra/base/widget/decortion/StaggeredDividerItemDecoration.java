/*
 * Spaces a staggered grid evenly between and around its columns and rows.
 */
package com.garvetra.base.widget.decortion;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 瀑布流间距：列与列、行与行以及四周都隔 spacing 像素，各列宽度相同
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int spanCount;

    /**
     * @param spacing   间距（px）
     * @param spanCount 列数
     */
    public StaggeredDividerItemDecoration(Context context, int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The cast requires the list to use a StaggeredGridLayoutManager.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view);
        // Items sit in whichever column is shortest, so the column comes from the layout params,
        // not from the position.
        if (params.isFullSpan()) {
            // A full-span item takes the whole row, so it gets the outer spacing on both sides.
            outRect.left = spacing;
            outRect.right = spacing;
        } else {
            // An unassigned span index is negative and is treated as column 0. The split matches
            // the grid formula; 2 columns with spacing 20 give 20/10 and 10/20, so each column is
            // 30 narrower and the gap between them is 20.
            int column = Math.max(params.getSpanIndex(), 0);
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
        }
        if (position < spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
