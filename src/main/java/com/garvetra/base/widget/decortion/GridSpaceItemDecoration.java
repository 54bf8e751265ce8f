/*
 * Gives grid cells equal gaps between columns and rows, and optionally around the outside as well.
 */
package com.garvetra.base.widget.decortion;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格等间距：每列宽度相同，列与列、行与行之间隔 spacing 像素
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    /**
     * @param spanCount   列数
     * @param spacing     间距（px）
     * @param includeEdge 四周边缘是否也留出间距
     */
    public GridSpaceItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column falls back to position modulo spanCount, and the GridLayoutManager span index
        // replaces it when one is assigned, that is, when it is not negative.
        int column = position % spanCount;
        if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            int spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            if (spanIndex >= 0) {
                column = spanIndex;
            }
        }
        // Each column gives up the same share of the gaps, so all cells end up equally wide.
        if (includeEdge) {
            // With 3 columns and spacing 30, left/right come out as 30/10, 20/20 and 10/30. Every
            // cell gives up 40px, and neighbouring cells end up 10+20 = 30 apart.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // The same example without edges gives 0/20, 10/10 and 20/0. Each cell gives up 20px
            // and the inner gaps stay 30.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Here only rows after the first get a top gap, whereas with edges the first row gets
            // one and every row gets a bottom gap.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
