/*
 * Draws a flat line below the items of a vertical list and reserves the same height for it.
 * hasDivider decides for both the offset and the drawing, so the reserved space and the drawn line
 * agree. The Builder supplies the height, 1px by default, and whether the last item skips its
 * line.
 */
package com.garvetra.base.widget.decortion.recyclerviewdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖直列表的分割线：每个条目下方画一条 size 像素高的线，可选不画最后一条
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final int size;
    private final boolean hideLastDivider;
    private final Paint mPaint = new Paint();

    private RecyclerViewDivider(Builder builder) {
        this.size = builder.size;
        this.hideLastDivider = builder.hideLastDivider;
        mPaint.setColor(Color.parseColor("#F5F5F5"));
        mPaint.setStyle(Paint.Style.FILL);
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position get neither space nor a line.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        // The last item is found from the adapter's count; without an adapter, every positioned
        // item gets a divider.
        return !(hideLastDivider && parent.getAdapter() != null && position == parent.getAdapter().getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (hasDivider(view, parent)) {
            outRect.bottom = size;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Lines span the list's width inside its horizontal padding, not the child's own width.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts at the child's bottom plus its bottom margin and follows its Y translation,
            // so the line moves with an animating item.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + size, mPaint);
        }
    }

    public static class Builder {
        private int size = 1;
        private boolean hideLastDivider = false;

        public Builder(Context context) {
        }

        /**
         * 分割线高度（px）
         */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        /**
         * 最后一个条目下方不画分割线
         */
        public Builder hideLastDivider() {
            this.hideLastDivider = true;
            return this;
        }

        public RecyclerViewDivider build() {
            return new RecyclerViewDivider(this);
        }
    }
}
