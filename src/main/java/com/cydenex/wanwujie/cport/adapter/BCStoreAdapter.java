/*
 * Renders the store cards of a business circle list: name, distance, logo, gift state and a
 * preview grid of up to four goods. Each card builds its own nested StoreGoodsAdapter from the
 * store's first video and its goods. Card taps and gift taps both use the district id given
 * through setDistrictId. Gift taps go to the listener registered with
 * setonReceiveGiftsClickListener.
 */
package com.cydenex.wanwujie.cport.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.base.utils.NumUtils;
import com.garvetra.base.utils.imageloader.ImageLoader;
import com.garvetra.base.widget.RoundAngleImageView;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.bean.BusinessCircleListBean;
import com.cydenex.wanwujie.cport.ui.activity.shop.ShopDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 商圈门店适配器
 */
public class BCStoreAdapter extends BaseQuickAdapter<BusinessCircleListBean.ListBean.StoreListBean, BaseViewHolder> {
    private Context mContext;
    private onReceiveGiftsListener mOnReceiveGiftsListener;

    public BCStoreAdapter(Context context) {
        super(R.layout.item_bc_store, null);
        mContext = context;

    }

    public void setonReceiveGiftsClickListener(onReceiveGiftsListener pListener) {
        mOnReceiveGiftsListener = pListener;
    }

    /**
     * Starts empty, which blocks opening store details until setDistrictId supplies a value.
     */
    private String mDistrictId = "";

    @Override
    protected void convert(BaseViewHolder helper, BusinessCircleListBean.ListBean.StoreListBean item) {
        RoundAngleImageView imageViewLogo = helper.getView(R.id.img_logo);
        TextView tv_shop_name = helper.getView(R.id.tv_shop_name);
        TextView tv_km = helper.getView(R.id.tv_km);
        TextView tv_have = helper.getView(R.id.tv_have);
        TextView tv_unhave = helper.getView(R.id.tv_unhave);
        RecyclerView rv_img = helper.getView(R.id.rv_img);
        RelativeLayout layout_gift = helper.getView(R.id.layout_gift);
        // A new four-column grid and goods adapter are created on every bind. Vertical scrolling
        // is off, so the grid sizes inside the card instead of scrolling on its own.
        rv_img.setLayoutManager(new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        StoreGoodsAdapter adapter = new StoreGoodsAdapter(mContext);
        rv_img.setAdapter(adapter);
        if (item != null) {
            if (!TextUtils.isEmpty(item.storeName)) {
                tv_shop_name.setText(item.storeName);
            } else {
                tv_shop_name.setText("");
            }
            if (!TextUtils.isEmpty(item.storeId)) {
                adapter.setStoreId(item.storeId);
            }

            // Distances above 1000 are shown in kilometres: the distance and "1000" go to
            // NumUtils.div with 2 as its last argument. 1000 and below stay in metres, so 1000
            // prints with "m" and 1001 with "km".
            if (item.distance > 1000) {
                String sDistance = "" + item.distance;
                tv_km.setText(String.format("%skm", NumUtils.div(sDistance, "1000", 2)));
            } else {
                tv_km.setText(String.format("%sm", item.distance));
            }
            // With no logo url nothing is loaded, and the image view keeps what it already shows.
            if (!TextUtils.isEmpty(item.storeLogo)) {
                ImageLoader.loadImage(mContext, imageViewLogo, item.storeLogo, R.mipmap.img_def);
            }
            // The preview list holds at most one video, the first, ahead of all goods.
            List<BusinessCircleListBean.ListBean.StoreListBean.GoodsListBean> list = new ArrayList<>();
            if (item.videoList != null && item.videoList.size() > 0) {
                list.add(item.videoList.get(0));
            }
            if (item.goodsList != null && item.goodsList.size() > 0) {
                list.addAll(item.goodsList);
            }
            if (item.receiveState) {
                tv_have.setVisibility(View.VISIBLE);
                tv_unhave.setVisibility(View.GONE);
            } else {
                tv_have.setVisibility(View.GONE);
                tv_unhave.setVisibility(View.VISIBLE);
            }

            // Capped at four to fill one grid row. For example, one video plus five goods gives
            // six entries, so the video and the first three goods are shown. Null clears the grid
            // when there is nothing to preview.
            if (list.size() > 0) {
                if (list.size() > 4) {
                    adapter.setNewData(list.subList(0, 4));
                } else {
                    adapter.setNewData(list);
                }
            } else {
                adapter.setNewData(null);
            }

            helper.itemView.setOnClickListener(v -> {
                // Both ids must be non-empty; otherwise the tap does nothing.
                if (!TextUtils.isEmpty(item.storeId) && !TextUtils.isEmpty(mDistrictId)) {
                    ShopDetailActivity.start(mContext, item.storeId, mDistrictId);
                }
            });
            layout_gift.setOnClickListener(v -> {
                if (mOnReceiveGiftsListener != null) {
                    // The district id is read at tap time, not at bind time, and the tap is
                    // ignored when no listener is set.
                    mOnReceiveGiftsListener.onReceiveGiftsClick(item, mDistrictId);
                }
            });
        }
    }

    public void setDistrictId(String pDistrictId) {
        mDistrictId = pDistrictId;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are reused only at the same index.
        return position;
    }


    public interface onReceiveGiftsListener {
        void onReceiveGiftsClick(BusinessCircleListBean.ListBean.StoreListBean bean, String districtId);
    }
}
