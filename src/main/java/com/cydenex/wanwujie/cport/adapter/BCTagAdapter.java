/*
 * Shows each district store category of a business circle as a tag label, one category name per
 * item.
 */
package com.cydenex.wanwujie.cport.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.bean.BusinessCircleListBean;

/**
 * @Describe 商圈tag标签
 */
public class BCTagAdapter extends BaseQuickAdapter<BusinessCircleListBean.ListBean.DistrictStoreCategoryBean, BaseViewHolder> {
    private Context mContext;

    public BCTagAdapter(Context context) {
        super(R.layout.item_bc_tag, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessCircleListBean.ListBean.DistrictStoreCategoryBean  item) {
        TextView tv_tag = helper.getView(R.id.tv_tag);
        // A missing name clears the label, while a null item leaves the view untouched.
        if (item != null) {
            if (!TextUtils.isEmpty(item.name)) {
                tv_tag.setText(item.name);
            } else {
                tv_tag.setText("");
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are reused only at the same index.
        return position;
    }
}
