package com.garvetra.base.basic.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.base.R;
import com.garvetra.base.bean.TabBean;

import java.util.List;

/**
 * Tab strip adapter over TabBean. The layout passed in must contain tv_tab_name and img_tab_icon.
 */
public class MyTabAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {

    /**
     * The adapter keeps the given list, so callers change it and then call notifyDataSetChanged.
     */
    public MyTabAdapter(Context context, int layoutResId, List<TabBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabBean item) {
        TextView tv_tab_name = helper.getView(R.id.tv_tab_name);
        ImageView img_tab_icon = helper.getView(R.id.img_tab_icon);

        tv_tab_name.setText(!TextUtils.isEmpty(item.tabName) ? item.tabName : " ");
        tv_tab_name.setSelected(item.isSelected);
        tv_tab_name.setTypeface(Typeface.defaultFromStyle(item.isSelected ? Typeface.BOLD : Typeface.NORMAL));
        img_tab_icon.setImageResource(item.isSelected ? item.selectedIconRes : item.normalIconRes);
    }
}
