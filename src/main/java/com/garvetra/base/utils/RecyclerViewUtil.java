/*
 * Pauses Glide image loading while a RecyclerView flings and resumes it otherwise. Call
 * initScrollListener to attach the shared listener and destroy to detach it. Only the last
 * attached view is remembered.
 */
package com.garvetra.base.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * 列表快速滑动时暂停图片加载，停下或拖动时恢复。
 */
public class RecyclerViewUtil {
    private RecyclerView mRecyclerView;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // SETTLING is the fling after a finger lifts. IDLE and DRAGGING both resume, so images
            // load again while the user drags.
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                Glide.with(recyclerView.getContext()).pauseRequests();
            } else {
                Glide.with(recyclerView.getContext()).resumeRequests();
            }
        }
    };

    public void initScrollListener(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mRecyclerView.addOnScrollListener(mScrollListener);
    }

    /**
     * A second call does nothing, because the reference is cleared.
     */
    public void destroy() {
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
            mRecyclerView = null;
        }
    }
}
