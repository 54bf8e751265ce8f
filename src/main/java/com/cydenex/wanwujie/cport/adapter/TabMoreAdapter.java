/*
 * Binds selectable category tabs: each row shows the category name, and the item's isSelected flag
 * sets the text's selected state, its bold or normal weight, and whether the indicator image is
 * drawn. The adapter never sets isSelected itself and only reads it from each item on bind.
 */
package com.cydenex.wanwujie.cport.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.bean.CategoryBean;

import java.util.List;

/**
 * 商家-商品，门店列表-更多查询
 */
public class TabMoreAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    private Context mContext;

    public TabMoreAdapter(Context context, int layoutResId, List<CategoryBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        TextView tv_tab_name = helper.getView(R.id.tv_tab_name);
        ImageView img_indicator = helper.getView(R.id.img_indicator);

        if (!TextUtils.isEmpty(item.name)) {
            tv_tab_name.setText(item.name);
        } else {
            // Even a missing name sets text, here a single space, so a reused row never keeps
            // another category's name.
            tv_tab_name.setText(" ");
        }

        tv_tab_name.setSelected(item.isSelected);
        tv_tab_name.setTypeface(Typeface.defaultFromStyle(item.isSelected ? Typeface.BOLD : Typeface.NORMAL));
        img_indicator.setImageResource(item.isSelected ? R.drawable.shape_2e3039_0dp : R.drawable.transparent);
    }


}
