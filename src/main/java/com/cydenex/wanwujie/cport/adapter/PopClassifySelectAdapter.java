/*
 * Lists areas by name in item_city rows and hands the tapped area bean to an OnItemClickListener.
 */
package com.cydenex.wanwujie.cport.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.bean.CityListBean;

import java.util.List;

public class PopClassifySelectAdapter extends BaseQuickAdapter<CityListBean.AreaListBeanX.AreaListBean, BaseViewHolder> {
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public PopClassifySelectAdapter(Context context, List<CityListBean.AreaListBeanX.AreaListBean> data) {
        super(R.layout.item_city, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CityListBean.AreaListBeanX.AreaListBean item) {
        TextView tvIndex = helper.getView(R.id.tv_index);
        // A null item binds nothing. A null or empty areaName shows a single space instead of the
        // name.
        if (item != null) {
            if (TextUtils.isEmpty(item.areaName)) {
                tvIndex.setText(" ");
            } else {
                tvIndex.setText(item.areaName);
            }
            // Each bind installs a fresh listener capturing this bind's item. The adapter's
            // listener is read only at tap time, so it may be set after the rows are shown.
            // Without one, taps do nothing.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(item);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 事件回调监听
     */
    public interface OnItemClickListener {
        public void onItemClick(CityListBean.AreaListBeanX.AreaListBean item);
    }
}
