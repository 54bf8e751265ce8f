/*
 * Draws five star outlines in a row and lets touch pick a whole-star rating. onMeasure sizes the
 * row from density-scaled star size and spacing. onDraw colors each star by the rating and builds
 * it into one reused Path. onTouchEvent maps x to a star and tells the listener only when the
 * rating changes. The rating starts at five, all stars filled.
 */
package com.garvetra.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级评分控件：5颗星，点击或滑动选择整星，默认满星
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private final int mStarSize;
    private final int mStarSpacing;
    /**
     * Always holds a whole number from 1 to 5, even though it is a float.
     */
    private float mRating = STAR_COUNT;
    private OnStarChangeListener mOnStarChangeListener;

    public interface OnStarChangeListener {
        /**
         * @param rating   选中的星数
         * @param position 被点的星的下标，从0开始
         */
        void onStarChange(float rating, int position);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mStarSize = (int) (22 * density + 0.5f);
        mStarSpacing = (int) (6 * density + 0.5f);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.mOnStarChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 a star is 44 px and a gap 12 px, so the row is 5*44 + 4*12 = 268 px plus
        // padding. resolveSize then applies the parent's limits.
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mStarSpacing;
        int height = getPaddingTop() + getPaddingBottom() + mStarSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (mStarSize + mStarSpacing);
            // Star i is filled when i < mRating, so a rating of 3 fills stars 0, 1 and 2.
            mPaint.setColor(i < mRating ? Color.parseColor("#FFC22E") : Color.parseColor("#E4E6F2"));
            buildStar(left, getPaddingTop(), mStarSize);
            canvas.drawPath(mStarPath, mPaint);
        }
    }

    private void buildStar(float left, float top, float size) {
        // One Path is shared by all five stars, so it must be cleared before each is built.
        mStarPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        // The inner points sit at 40% of the outer radius. Steps of 36 degrees place the ten
        // points evenly around the circle.
        float inner = outer * 0.4f;
        // Ten points, alternating outer and inner radius, starting at the top tip.
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Each star and the gap after it form one slot. At density 2 with no padding, x =
                // 130 gives 130 / 56 = 2.32, so position 2 and rating 3. A touch in a gap picks
                // the star before it. Touches left of the first star or right of the last are
                // clamped to star 0 or 4.
                int position = (int) ((event.getX() - getPaddingLeft()) / (mStarSize + mStarSpacing));
                position = Math.max(0, Math.min(STAR_COUNT - 1, position));
                float rating = position + 1;
                // The listener hears only real changes, so a slide over the same star is silent.
                if (rating != mRating) {
                    mRating = rating;
                    invalidate();
                    if (mOnStarChangeListener != null) {
                        mOnStarChangeListener.onStarChange(mRating, position);
                    }
                }
                // Returning true on DOWN is needed to get the MOVE and UP events that follow.
                // Other actions, such as CANCEL, go to super.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
