/*
 * Shows each goods tag string as text in an item_goods_detail_tag row. The adapter starts with no
 * data, and every position has its own view type.
 */
package com.cydenex.wanwujie.cport.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cydenex.wanwujie.cport.R;

public class GoodsDetailTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;

    public GoodsDetailTagAdapter(Context context) {
        super(R.layout.item_goods_detail_tag, null);
        this.mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        TextView tvTag = helper.getView(R.id.tv_tag);
        // A null tag leaves the TextView untouched, while an empty one clears it to "".
        if (item != null) {
            if (!TextUtils.isEmpty(item)) {
                tvTag.setText(item);
            } else {
                tvTag.setText("");
            }
        }
    }
}
