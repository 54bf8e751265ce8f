/*
 * Lists previously chosen areas by areaName, starting with no data, and reports the tapped area
 * bean to the public listener l.
 */
package com.cydenex.wanwujie.cport.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.bean.CityListBean;

public class HistoryCityAdapter extends BaseQuickAdapter<CityListBean.AreaListBeanX.AreaListBean, BaseViewHolder> {

    public HistoryCityAdapter() {
        super(R.layout.item_hot_city, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityListBean.AreaListBeanX.AreaListBean item) {
        helper.setText(R.id.rightbottom_tv,item.areaName);
        // The listener field is read at tap time, so it can be set after binding. With none set,
        // the tap does nothing.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(l!=null){
                   l.onClick(item);
               }
            }
        });
    }

    /**
     * item的监听事件
     */

    public OnClickListener l;

    public interface OnClickListener {
        void onClick(CityListBean.AreaListBeanX.AreaListBean data);
    }

    public void setOnClickListener(OnClickListener itemClickListener) {
        this.l = itemClickListener;
    }

}
