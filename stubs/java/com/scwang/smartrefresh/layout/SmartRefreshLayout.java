/*
 * Runs the pull-to-refresh and load-more gestures itself, with a plain ProgressBar as the header.
 * Header, footer and content jump straight to each new offset, where the library animates them.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no Maven repository
 * serves (2.x is served under other package names). A layout around its one content child:
 * pulling the content down past the header starts a refresh, pulling it up past the footer or
 * scrolling the list to its end starts a load-more; both are reported to the listeners and end
 * with finishRefresh / finishLoadMore. With no more data the footer shows
 * ClassicsFooter.REFRESH_FOOTER_NOTHING instead of loading.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private final ProgressBar header;
    private final ClassicsFooter footer;
    private final int touchSlop;
    private final int triggerHeight;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean footerFollowWhenNoMoreData;
    private boolean loadMoreWhenContentNotFull = true;
    private boolean scrollContentWhenLoaded = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private boolean dragging;
    private float downY;
    private int offset;

    private RecyclerView scrolledList;

    /** Scrolling a list down to its end loads more, as a pull-up does. */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1) && canLoadMore()) {
                startLoadMore();
            }
        }
    };

    /**
     * Only the view's own attributes are read from attrs. The srl attributes set in XML, which the
     * library reads here, have no effect, so options must be set through the setters.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        header = new ProgressBar(context);
        header.setVisibility(INVISIBLE);
        footer = new ClassicsFooter(context);
        footer.setNoMoreData(false);
        addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        footerFollowWhenNoMoreData = enabled;
        requestLayout();
    }

    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadMoreWhenContentNotFull = enabled;
    }

    public void setEnableScrollContentWhenLoaded(boolean enabled) {
        scrollContentWhenLoaded = enabled;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        footer.setNoMoreData(noMoreData);
        requestLayout();
    }

    public void finishRefresh() {
        finishRefresh(true);
    }

    /** Ends the refresh; the new first page may have more data again. */
    public void finishRefresh(boolean success) {
        // success is not used: the header shows no success or failure state, unlike the library's.
        // The content jumps back to 0 at once instead of scrolling back.
        if (refreshing) {
            refreshing = false;
            setNoMoreData(false);
            moveTo(0);
        }
    }

    @Override
    public void finishLoadMore() {
        finishLoadMore(true);
    }

    public void finishLoadMore(boolean success) {
        if (loading) {
            loading = false;
            View target = scrollTarget();
            if (success && scrollContentWhenLoaded && target != null && offset < 0) {
                target.scrollBy(0, -offset);
            }
            moveTo(0);
        }
    }

    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        setNoMoreData(true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header && getChildAt(i) != footer) {
                content = getChildAt(i);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View target = scrollTarget();
        if (target instanceof RecyclerView) {
            scrolledList = (RecyclerView) target;
            scrolledList.addOnScrollListener(scrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (scrolledList != null) {
            scrolledList.removeOnScrollListener(scrollListener);
            scrolledList = null;
        }
        super.onDetachedFromWindow();
    }

    private int footerSpace() {
        return noMoreData && footerFollowWhenNoMoreData ? footer.getMeasuredHeight() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int innerWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        measureChild(header, widthMeasureSpec, heightMeasureSpec);
        footer.measure(innerWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        if (content != null) {
            int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom() - footerSpace());
            content.measure(innerWidth, MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        int contentBottom = top + (content != null ? content.getMeasuredHeight() : 0);
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), contentBottom);
        }
        int headerLeft = (r - l - header.getMeasuredWidth()) / 2;
        int headerTop = top - (triggerHeight + header.getMeasuredHeight()) / 2;
        header.layout(headerLeft, headerTop, headerLeft + header.getMeasuredWidth(), headerTop + header.getMeasuredHeight());
        footer.layout(left, contentBottom, left + footer.getMeasuredWidth(), contentBottom + footer.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dy = ev.getY() - downY;
            View target = scrollTarget();
            if (dy > touchSlop && canRefresh() && (target == null || !target.canScrollVertically(-1))) {
                dragging = true;
            } else if (dy < -touchSlop && canPullUp() && (target == null || !target.canScrollVertically(1))) {
                dragging = true;
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) ((event.getY() - downY) / 2);
                moveTo(dy > 0 ? (canRefresh() ? dy : 0) : (canPullUp() ? dy : 0));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (offset >= triggerHeight && canRefresh()) {
                    startRefresh();
                } else if (offset <= -footer.getMeasuredHeight() && canLoadMore()) {
                    startLoadMore();
                } else {
                    moveTo(0);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private boolean canRefresh() {
        return isEnabled() && refreshListener != null && !refreshing && !loading;
    }

    private boolean canPullUp() {
        View target = scrollTarget();
        return enableLoadMore && loadMoreListener != null && !refreshing && !loading
                && (loadMoreWhenContentNotFull || (target != null && target.canScrollVertically(-1)));
    }

    private boolean canLoadMore() {
        return canPullUp() && !noMoreData;
    }

    private void startRefresh() {
        refreshing = true;
        moveTo(triggerHeight);
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        loading = true;
        moveTo(-footer.getMeasuredHeight());
        loadMoreListener.onLoadMore(this);
    }

    /**
     * Sets the offset and lays out again at once, so every move, including the return to 0 after a
     * finish, is a jump rather than the library's animated scroll.
     */
    private void moveTo(int newOffset) {
        if (offset != newOffset) {
            offset = newOffset;
            header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
            requestLayout();
        }
    }

    /** The first scrolling view in the content, which decides whether the content is at its top or end. */
    private View scrollTarget() {
        return content == null ? null : findScrolling(content);
    }

    private static View findScrolling(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrolling(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
