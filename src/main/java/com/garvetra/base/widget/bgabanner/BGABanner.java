/*
 * A banner carousel in which a ViewPager fills the layout, with a one-line tip at the bottom left
 * and a row of dots at the bottom centre drawn over it. setData inflates one page per model,
 * installs a fresh pager adapter, rebuilds the dots and restarts auto play, and the Adapter
 * callback fills a page each time the pager instantiates it. Selecting a page recolours the dots
 * and updates the tip. The auto-play task is cancelled on detach and posted again on attach.
 * setAdapter must be called before the pager creates pages, because pages are filled through it.
 */
package com.garvetra.base.widget.bgabanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：每个数据项一页（由 itemLayoutRes 生成、Adapter 填充），底部圆点指示当前页，可自动轮播
 */
public class BGABanner extends RelativeLayout {

    /**
     * Milliseconds between automatic page turns, and also the delay before the first turn.
     */
    private static final int AUTO_PLAY_INTERVAL = 3000;

    private final ViewPager mViewPager;
    private final LinearLayout mPointContainer;
    private final TextView mTipTv;
    /**
     * One inflated view per model, created in setData and reused by the pager until the next
     * setData.
     */
    private final List<View> mViews = new ArrayList<>();
    private List<?> mModels;
    private List<String> mTips;
    private Adapter mAdapter;
    private boolean mIsNeedShowIndicatorOnOnlyOnePage = false;
    private boolean mAutoPlayAble = true;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mViews.size() > 1) {
                // Wraps from the last page to the first; with 3 pages, item 2 moves to (2+1)%3 =
                // 0. The task only posts itself again while there is more than one page.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mViews.size());
                postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    /**
     * 填充每一页
     *
     * @param <V> 页面布局的根View类型
     * @param <M> 数据类型
     */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        int dp10 = dp2px(10);

        mViewPager = new ViewPager(context);
        // Added first so that the tip and the dots, added after it, draw on top of the pages.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTipTv = new TextView(context);
        mTipTv.setTextColor(Color.WHITE);
        mTipTv.setSingleLine(true);
        mTipTv.setEllipsize(TextUtils.TruncateAt.END);
        mTipTv.setVisibility(GONE);
        LayoutParams tipLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tipLp.addRule(ALIGN_PARENT_BOTTOM);
        tipLp.addRule(ALIGN_PARENT_LEFT);
        tipLp.setMargins(dp10, 0, dp10, dp10);
        addView(mTipTv, tipLp);

        mPointContainer = new LinearLayout(context);
        mPointContainer.setOrientation(LinearLayout.HORIZONTAL);
        mPointContainer.setGravity(Gravity.CENTER);
        LayoutParams pointLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pointLp.addRule(ALIGN_PARENT_BOTTOM);
        pointLp.addRule(CENTER_HORIZONTAL);
        pointLp.bottomMargin = dp10;
        addView(mPointContainer, pointLp);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switchToPoint(position);
            }
        });
    }

    /**
     * 只有一页时是否也显示指示点
     */
    public void setIsNeedShowIndicatorOnOnlyOnePage(boolean isNeedShowIndicatorOnOnlyOnePage) {
        this.mIsNeedShowIndicatorOnOnlyOnePage = isNeedShowIndicatorOnOnlyOnePage;
        updateIndicatorVisibility();
    }

    /**
     * 是否自动轮播
     */
    public void setAutoPlayAble(boolean autoPlayAble) {
        this.mAutoPlayAble = autoPlayAble;
        if (autoPlayAble) {
            startAutoPlay();
        } else {
            // Turning auto play off only cancels the pending turn, and the current page stays
            // where it is.
            removeCallbacks(mAutoPlayTask);
        }
    }

    public void setAdapter(Adapter adapter) {
        this.mAdapter = adapter;
    }

    /**
     * @param itemLayoutRes 每一页的布局
     * @param models        每一页的数据
     * @param tips          每一页的提示文字，可为null；空字符串不显示
     */
    public <M> void setData(@LayoutRes int itemLayoutRes, List<M> models, List<String> tips) {
        mModels = models;
        mTips = tips;
        mViews.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // models must not be null. Each page is inflated with the pager as parent to get its
        // layout params but is not attached, because the pager adds it in instantiateItem.
        for (int i = 0; i < mModels.size(); i++) {
            mViews.add(inflater.inflate(itemLayoutRes, mViewPager, false));
        }
        // A new pager adapter each time, so the pager drops the pages of the old data.
        mViewPager.setAdapter(new BannerPagerAdapter());
        mPointContainer.removeAllViews();
        int dp3 = dp2px(3);
        for (int i = 0; i < mViews.size(); i++) {
            View point = new View(getContext());
            // Each dot is 6dp square with 3dp on either side.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp2px(6), dp2px(6));
            lp.setMargins(dp3, 0, dp3, 0);
            mPointContainer.addView(point, lp);
        }
        updateIndicatorVisibility();
        // Colours the dots and sets the tip for page 0 right away.
        switchToPoint(0);
        startAutoPlay();
    }

    private void startAutoPlay() {
        // Cancelling first means repeated calls never leave two tasks queued, which would turn
        // pages twice per interval.
        removeCallbacks(mAutoPlayTask);
        if (mAutoPlayAble && mViews.size() > 1) {
            postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    private void updateIndicatorVisibility() {
        // With 0 pages the dots are hidden, with 1 page they show only when the flag is set, and
        // with 2 or more they always show.
        boolean show = mViews.size() > 1 || (mViews.size() == 1 && mIsNeedShowIndicatorOnOnlyOnePage);
        mPointContainer.setVisibility(show ? VISIBLE : GONE);
    }

    private void switchToPoint(int position) {
        for (int i = 0; i < mPointContainer.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The selected dot is plain white and the others use the second colour; each dot gets
            // its own new drawable.
            dot.setColor(i == position ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            mPointContainer.getChildAt(i).setBackground(dot);
        }
        // A missing tips list, a list shorter than the pages, or an empty tip all leave the tip
        // text hidden.
        String tip = mTips != null && position < mTips.size() ? mTips.get(position) : null;
        mTipTv.setText(tip);
        mTipTv.setVisibility(TextUtils.isEmpty(tip) ? GONE : VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mAutoPlayTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    private int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel; 10dp at density 2.75 gives
        // 27.5 + 0.5, which truncates to 28.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself, so the key and the view are the same
            // object.
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View itemView = mViews.get(position);
            // The adapter is called every time a page is instantiated again, not only once per
            // page.
            mAdapter.fillBannerItem(BGABanner.this, itemView, mModels.get(position), position);
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The view is only detached; it stays in mViews and is filled again when the pager
            // needs it.
            container.removeView((View) object);
        }
    }
}
