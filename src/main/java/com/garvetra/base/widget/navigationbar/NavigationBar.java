/*
 * Collects title bar settings through chained setters, then builder() inflates the bar into the
 * activity's content view and places it above the page. builder() reads the page from the content
 * view's first child, so it must run after setContentView. A page whose root is a vertical
 * LinearLayout gets the bar as its first child; any other root is moved into a new vertical
 * wrapper below the bar. Each getInstance call starts a fresh set of settings.
 */
package com.garvetra.base.widget.navigationbar;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvetra.base.R;

/**
 * 标题栏构建器：返回键、标题、右侧文字，builder() 时放到页面内容的顶部
 */
public class NavigationBar {

    private final Activity mActivity;
    private String mTitle;
    private String mRightText;
    private int mRightTextColor;
    /**
     * Tracks whether a right colour was given, because 0 is itself a valid colour int and cannot
     * mark the colour as unset.
     */
    private boolean mRightTextColorSet;
    /**
     * Null keeps the layout's own background.
     */
    private Integer mBackgroundColor;
    private View.OnClickListener mLeftClickListener;
    private View.OnClickListener mRightClickListener;

    private NavigationBar(Activity activity) {
        this.mActivity = activity;
    }

    public static NavigationBar getInstance(Activity activity) {
        return new NavigationBar(activity);
    }

    public NavigationBar setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    public NavigationBar setRightText(String rightText) {
        this.mRightText = rightText;
        return this;
    }

    public NavigationBar setRightTextColor(int color) {
        this.mRightTextColor = color;
        this.mRightTextColorSet = true;
        return this;
    }

    public NavigationBar setRightClickListener(View.OnClickListener listener) {
        this.mRightClickListener = listener;
        return this;
    }

    /**
     * 返回键的点击，不设置时关闭页面
     */
    public NavigationBar setLeftClickListener(View.OnClickListener listener) {
        this.mLeftClickListener = listener;
        return this;
    }

    public NavigationBar setBackgroundColor(int color) {
        this.mBackgroundColor = color;
        return this;
    }

    /**
     * 生成标题栏并放到页面顶部，需在 setContentView 之后调用
     */
    public void builder() {
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        // Inflated against the content view to get its layout params but not attached, because
        // where it goes depends on the page root below.
        View bar = LayoutInflater.from(mActivity).inflate(R.layout.base_widget_navigation_bar, content, false);
        if (mBackgroundColor != null) {
            bar.setBackgroundColor(mBackgroundColor);
        }
        TextView titleView = bar.findViewById(R.id.nav_bar_title);
        titleView.setText(mTitle);
        ImageView backView = bar.findViewById(R.id.nav_bar_back);
        backView.setOnClickListener(mLeftClickListener != null ? mLeftClickListener : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
        TextView rightView = bar.findViewById(R.id.nav_bar_right);
        // With no right text, the right view keeps whatever visibility the layout gives it and
        // gets no listener.
        if (!TextUtils.isEmpty(mRightText)) {
            rightView.setVisibility(View.VISIBLE);
            rightView.setText(mRightText);
            if (mRightTextColorSet) {
                rightView.setTextColor(mRightTextColor);
            }
            rightView.setOnClickListener(mRightClickListener);
        }

        // The first child of the content view is the root that setContentView installed.
        View page = content.getChildAt(0);
        if (page instanceof LinearLayout && ((LinearLayout) page).getOrientation() == LinearLayout.VERTICAL) {
            ((LinearLayout) page).addView(bar, 0);
        } else {
            // Any other root is wrapped in a vertical LinearLayout under the bar, so the bar never
            // covers the page.
            content.removeView(page);
            LinearLayout wrapper = new LinearLayout(mActivity);
            wrapper.setOrientation(LinearLayout.VERTICAL);
            wrapper.addView(bar);
            // A height of 0 with weight 1 lets the page fill whatever height the bar leaves; the
            // page's previous layout params are replaced.
            wrapper.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            content.addView(wrapper, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
