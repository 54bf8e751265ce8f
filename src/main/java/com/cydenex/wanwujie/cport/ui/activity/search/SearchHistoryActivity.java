/*
 * Shows the saved search keywords as a wrapped grid of tappable chips, plus a keyword box with a
 * search button. The chips are rebuilt on every onResume from SearchHistoryUtil, so keywords saved
 * while SearchMainActivity was open appear on return. Tapping the search button or a chip opens
 * SearchMainActivity with that keyword.
 */
package com.cydenex.wanwujie.cport.ui.activity.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garvetra.base.basic.activity.BaseActivity;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.databinding.ActivitySearchHistoryBinding;
import com.cydenex.wanwujie.cport.http.dto.CommonUtils;

/**
 * 搜索历史
 */
public class SearchHistoryActivity extends BaseActivity<ActivitySearchHistoryBinding>  implements View.OnClickListener{


    public static void forward(Context context){
        Intent intent = new Intent(context, SearchHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean isDataBinding(){
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_history;
    }

    @Override
    protected void setTitleBar() {
        
    }

    @Override
    protected void initView() {
       
        getBinding().vheaderBack.setOnClickListener(this);
        getBinding().vbtnSearch.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void changeTheme() {
        setStatusBar2Color(R.color.color_bg_main);
    }

    @Override
    public void onClick(View v) {
        // Calls the base handler first, then handles this screen's back and search buttons.
        super.onClick(v);
        if (v == getBinding().vheaderBack){
            finish();
        }else if( v == getBinding().vbtnSearch){
            // 搜索
            String keyword = getBinding().vkeyword.getText().toString();
            // An empty keyword is not saved but is still forwarded to the result screen.
            // SearchHistoryUtil.save also skips whitespace-only text.
            if (keyword.length() > 0) {
                SearchHistoryUtil.save(this, keyword);
            }
            SearchMainActivity.forward(v.getContext(), keyword);
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so the chip grid reflects the latest stored history.
        requestSearchHistory();
    }


    /**
     * 展示搜索历史
     */
    public void createHistoryViews() {
        // Clearing first keeps repeated resumes from stacking duplicate chips in the container.
        getBinding().vcardHistory.removeAllViews();
        // The keywords come newest first, so chips are laid out in that order, left to right and
        // row by row.
        String[] strings = SearchHistoryUtil.load(this).toArray(new String[0]);

        int itemHeight = CommonUtils.dip2px(this,34); //行高
        int leftRightMargin = CommonUtils.dip2px(this,19);
        getResources().getDisplayMetrics();
        float itemPxSize = CommonUtils.dip2px(this,14);

        Paint textPaint = new Paint();
        textPaint.setTextSize(itemPxSize);
        getBinding().vcardHistory.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        getBinding().vcardHistory.requestLayout();

        //可用行宽度
        int lineWidth = CommonUtils.measureScreenWidth(this) - CommonUtils.dip2px(this,19) * 2;
        int lineMarginLeft = 0;
        int lineMarginTop = 0;
        int leftMargin = CommonUtils.dip2px(this,15);
        // Acts as a manual flow layout. Each chip is placed by absolute left and top margins in
        // the container, and a chip wraps to a new row when it would pass lineWidth.
        for (int i = 0; i < strings.length; i++){
            String keyword = strings[i];
            TextView vtext = new TextView(this);
            vtext.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemPxSize);
            vtext.setTextColor(getResources().getColor(R.color.color_text_main));
            vtext.setBackgroundResource(R.drawable.bg_search_item_corner);
            vtext.setText(keyword);
            vtext.setLines(1);
            vtext.setMaxLines(1);
            vtext.setEllipsize(TextUtils.TruncateAt.END);
            vtext.setGravity(Gravity.CENTER);
            vtext.setPadding(leftRightMargin,0,leftRightMargin,0);

            // The chip width is the measured text width plus 19dp padding on both sides, rounded.
            // For example, at 3x density a 56px word gives 56 + 57*2 + 0.5, which truncates to
            // 170px.
            int itemWidth = (int)(textPaint.measureText(keyword) + leftRightMargin * 2 + 0.5);
            if (lineMarginLeft + itemWidth > lineWidth) {
                //当前行宽度已满，需要调整到下一行
                lineMarginLeft = 0;
                // When the first chip is already too wide, it stays on the top row instead of
                // leaving the top row empty.
                if (i == 0) {
                    lineMarginTop = 0;
                } else {
                    // Each new row sits one 34dp chip height plus a 15dp gap below the previous
                    // row.
                    lineMarginTop += itemHeight + leftMargin;
                }
            }
            // A keyword wider than the row is clamped to the row width, so its single line is
            // ellipsized at the end.
            int fWidth = itemWidth > lineWidth ? lineWidth : itemWidth;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(fWidth, itemHeight);
            layoutParams.topMargin = lineMarginTop;
            layoutParams.leftMargin = lineMarginLeft;

            // The next chip starts 15dp after this one, using the unclamped width.
            lineMarginLeft += leftMargin + itemWidth;
            getBinding().vcardHistory.addView(vtext,layoutParams);
            vtext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyword is read from the chip's text when it is tapped.
                    String keyword = vtext.getText().toString();
                    SearchMainActivity.forward(v.getContext(), keyword);
                }
            });

        }

    }

    /**
     * History is only read from local storage, so this simply rebuilds the chips.
     */
    private void requestSearchHistory() {
        createHistoryViews();
    }
}
