/*
 * Builds an alphabetical city picker. Each row shows one index letter above a nested list of that
 * letter's areas, rendered by CityAdapter, which does not scroll on its own. A tapped area travels
 * from CityAdapter's click listener to the CityListClickListener passed to the constructor,
 * through rightInClick.
 */
package com.cydenex.wanwujie.cport.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.bean.CityListBean;

public class CityIndexAdapter extends BaseQuickAdapter<CityListBean.AreaListBeanX, BaseViewHolder> {

    private Context mContext;
    private CityListClickListener mCityListClickListener;

    public CityIndexAdapter(Context context, CityListClickListener pCityListClickListener) {
        super(R.layout.item_city_index, null);
        mContext = context;
        mCityListClickListener = pCityListClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CityListBean.AreaListBeanX item) {
        if (item != null) {
            if (!TextUtils.isEmpty(item.englishAlphabet)) {
                helper.setText(R.id.tv_index, item.englishAlphabet);
            } else {
                helper.setText(R.id.tv_index, "");
            }
            RecyclerView recyclerView = helper.getView(R.id.RecyclerView);
            // Vertical scrolling is turned off so the nested list lays out all its areas inside
            // the outer row, and the outer list does the scrolling.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // A fresh inner adapter is made on each bind. With a null or empty areaList it gets no
            // data, so the letter shows without areas.
            CityAdapter sortMenuAdapter = new CityAdapter();

            recyclerView.setAdapter(sortMenuAdapter);

            if (item.areaList != null && item.areaList.size() > 0) {
                sortMenuAdapter.setNewInstance(item.areaList);
            }
            // Registering after setAdapter still works, because CityAdapter reads its listener
            // only when a row is tapped.
            sortMenuAdapter.setOnClickListener(new CityAdapter.OnClickListener() {
                @Override
                public void onClick(CityListBean.AreaListBeanX.AreaListBean pBean) {
                    if (mCityListClickListener != null) {
                        mCityListClickListener.rightInClick(pBean);
                    }
                }
            });

        }
    }


    public interface CityListClickListener {
        void rightInClick(CityListBean.AreaListBeanX.AreaListBean pBean);
    }
}
