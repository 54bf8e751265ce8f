/*
 * Lists the areas under one index letter and reports a tapped area to the single OnClickListener
 * set on it.
 */
package com.cydenex.wanwujie.cport.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.bean.CityListBean;

public class CityAdapter extends BaseQuickAdapter<CityListBean.AreaListBeanX.AreaListBean, BaseViewHolder> {
    public interface OnClickListener {

        void onClick(CityListBean.AreaListBeanX.AreaListBean pBean);
    }

    /**
     * Read when the row is tapped, not when it is bound, so a listener set after binding still
     * receives clicks. With none set, taps are ignored.
     */
    public OnClickListener l;

    public void setOnClickListener(OnClickListener pOnClickListener) {
        l = pOnClickListener;
    }

    public CityAdapter() {
        super(R.layout.item_city, null);

    }


    @Override
    protected void convert(BaseViewHolder helper, CityListBean.AreaListBeanX.AreaListBean item) {
        if (item != null) {
            // An empty area name shows as blank text, so a reused row does not keep another area's
            // name.
            if (!TextUtils.isEmpty(item.areaName)) {
                helper.setText(R.id.tv_index, item.areaName);
            } else {
                helper.setText(R.id.tv_index, "");
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (l != null) {
                        l.onClick(item);
                    }
                }
            });

        }
    }
}
