/*
 * A vertical letter strip shown beside a list. The letters come either from a fixed A-Z plus # set
 * or, in real-index mode, from the data's targets in first-seen order. computeGap fits them into
 * the padded height, and the same mTop and mGap place the letters in onDraw and map touches back
 * to a letter in onTouchEvent. Pressing or dragging shows the letter in the supplied TextView and
 * scrolls the supplied LinearLayoutManager to the first item with that target, shifted by the
 * header count. The TextView must be set before any touch, and the layout manager before a letter
 * that has data is pressed.
 */
package com.garvetra.base.widget.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 列表右侧的字母索引条：按下或滑过某个字母时，在提示TextView中显示该字母，并把列表滚到该字母的第一项
 */
public class IndexBar extends View {

    private static final String[] DEFAULT_INDEX = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * Starts with the fixed set so the bar can draw before any data is supplied.
     */
    private List<String> mIndexDatas = new ArrayList<>(Arrays.asList(DEFAULT_INDEX));
    private List<? extends BaseIndexPinyinEntity> mSourceDatas;
    private TextView mPressedShowTextView;
    private boolean isNeedRealIndex;
    private LinearLayoutManager mLayoutManager;
    private int mHeaderViewCount = 0;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The largest spacing between letters, 20dp. mGap is the spacing actually used and mTop is the
     * top of the first letter's slot.
     */
    private final float mMaxGap;
    private float mGap;
    private float mTop;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mMaxGap = 20 * density;
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 按下时显示当前字母的TextView
     */
    public IndexBar setmPressedShowTextView(TextView pressedShowTextView) {
        this.mPressedShowTextView = pressedShowTextView;
        return this;
    }

    /**
     * true：索引只列出数据里实际出现的字母；false：固定 A-Z 和 #
     */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.isNeedRealIndex = needRealIndex;
        // Both this and setmSourceDatas rebuild the letters, so they can be called in either
        // order.
        initIndexDatas();
        return this;
    }

    /**
     * 要滚动的列表的LayoutManager
     */
    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        return this;
    }

    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinEntity> sourceDatas) {
        this.mSourceDatas = sourceDatas;
        initIndexDatas();
        return this;
    }

    /**
     * 列表头部的条目数，滚动位置要跳过它们
     */
    public IndexBar setHeaderViewCount(int headerViewCount) {
        this.mHeaderViewCount = headerViewCount;
        return this;
    }

    private void initIndexDatas() {
        if (isNeedRealIndex) {
            // The letters in the order the data lists them, each once.
            List<String> real = new ArrayList<>();
            if (mSourceDatas != null) {
                for (BaseIndexPinyinEntity entity : mSourceDatas) {
                    String target = entity.getTarget();
                    // Null targets are skipped and each letter is kept only at its first
                    // appearance; targets B, A, B give the letters B, A.
                    if (target != null && !real.contains(target)) {
                        real.add(target);
                    }
                }
            }
            mIndexDatas = real;
        } else {
            mIndexDatas = new ArrayList<>(Arrays.asList(DEFAULT_INDEX));
        }
        computeGap();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeGap();
    }

    private void computeGap() {
        int available = getHeight() - getPaddingTop() - getPaddingBottom();
        // With no letters or no height yet, mGap becomes 0 and touches pick no letter.
        if (mIndexDatas.isEmpty() || available <= 0) {
            mGap = 0;
            return;
        }
        // Letters keep at most mMaxGap apart and the block is centred vertically.
        mGap = Math.min(mMaxGap, (float) available / mIndexDatas.size());
        // With 27 letters at density 3, mGap is capped at 60px. In a 2000px height the block is
        // 1620px and mTop is (2000 - 1620) / 2 = 190, while in a 600px height mGap drops to 600 /
        // 27 ≈ 22.2 and mTop is 0.
        mTop = getPaddingTop() + (available - mGap * mIndexDatas.size()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // The font's top is negative, so this centres the text's full height in each slot; a gap
        // of 60 with top -40 and bottom 10 puts the baseline 45px below the slot's top.
        float baselineOffset = (mGap - fm.bottom - fm.top) / 2;
        for (int i = 0; i < mIndexDatas.size(); i++) {
            canvas.drawText(mIndexDatas.get(i), getWidth() / 2f, mTop + i * mGap + baselineOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(Color.parseColor("#33000000"));
                if (mGap > 0) {
                    // With y 250, mTop 190 and mGap 60 the index is 1, which is B in the fixed
                    // set. Touches above or below the letters are clamped to the first or last
                    // letter.
                    int index = (int) ((event.getY() - mTop) / mGap);
                    index = Math.max(0, Math.min(mIndexDatas.size() - 1, index));
                    onIndexPressed(mIndexDatas.get(index));
                }
                // Returning true keeps the rest of the gesture's moves coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                // Any other action, including up and cancel, clears the highlight and hides the
                // letter.
                setBackgroundColor(Color.TRANSPARENT);
                mPressedShowTextView.setVisibility(View.GONE);
                return true;
        }
    }

    private void onIndexPressed(String letter) {
        mPressedShowTextView.setVisibility(View.VISIBLE);
        mPressedShowTextView.setText(letter);
        if (mSourceDatas == null) {
            return;
        }
        // The first item with this letter, moved to the top of the list.
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (letter.equals(mSourceDatas.get(i).getTarget())) {
                // Header rows come before the data in the list, so the data index is shifted by
                // their count.
                mLayoutManager.scrollToPositionWithOffset(i + mHeaderViewCount, 0);
                return;
            }
        }
    }
}
