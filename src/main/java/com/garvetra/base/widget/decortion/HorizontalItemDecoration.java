/*
 * Adds a fixed gap to the right of each item in a horizontal list except the last.
 */
package com.garvetra.base.widget.decortion;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表的条目间距：除最后一个外，每个条目右侧留出间距
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    /**
     * @param spaceDp 间距（dp）
     */
    public HorizontalItemDecoration(Context context, int spaceDp) {
        // The dp value is rounded to the nearest pixel; 8dp at density 2.625 gives 21 + 0.5, which
        // truncates to 21.
        this.space = (int) (spaceDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The last item is found from the state's item count.
        if (position != state.getItemCount() - 1) {
            outRect.right = space;
        }
    }
}
