/*
 * Shows a store's home tab as a grid. Goods are loaded page by page for the store id and district
 * id taken from the arguments. On the first page only, a tile standing for the store's videos goes
 * in front of the goods. mListBeans gathers each response before it goes to setListData and is
 * cleared when every load starts. Tapping the video tile opens the store's video list. Tapping a
 * goods tile opens the goods detail when the tile has a goods id.
 */
package com.cydenex.wanwujie.cport.ui.fragment.find.shop;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.base.basic.adapter.viewholder.BaseViewHolder;
import com.garvetra.base.basic.fragment.RefreshFragment;
import com.garvetra.base.utils.imageloader.ImageLoader;
import com.garvetra.base.widget.RoundAngleImageView;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.bean.ShopDetailHomeBean;
import com.cydenex.wanwujie.cport.http.HttpManager;
import com.cydenex.wanwujie.cport.http.RxUtil;
import com.cydenex.wanwujie.cport.http.response.CommonResponse;
import com.cydenex.wanwujie.cport.http.utils.ConverterParamUtils;
import com.cydenex.wanwujie.cport.ui.activity.shop.GoodsDetailActivity;
import com.cydenex.wanwujie.cport.ui.activity.shop.ShopVideoListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 店铺详情 -> 首页
 */

public class ShopDetailHomeFragment extends RefreshFragment<ShopDetailHomeBean.GoodsBaseListBean.ListBean> {

    /**
     * Buffer for the page being built; loadListData clears it, so it holds only the latest
     * response.
     */
    private ArrayList<ShopDetailHomeBean.GoodsBaseListBean.ListBean> mListBeans = new ArrayList<>();
    private String mDistrictId = "";
    private String mStoreId = "";


    /**
     * Both ids are stored under the keys that onAttach reads back.
     */
    public static ShopDetailHomeFragment newInstance(String storeId,String districtId) {
        ShopDetailHomeFragment fragment = new ShopDetailHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        bundle.putString("districtId", districtId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each field keeps its "" default unless its key is in the arguments.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("storeId")) {
                mStoreId = args.getString("storeId", "");
            }
            if(args.containsKey("districtId")){
                mDistrictId = args.getString("districtId", "");
            }
        }
    }

    /**
     * Sends store id, district id, page size 20 and the base class's current page number kPage.
     */
    @Override
    public void loadListData() {
        mListBeans.clear();
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", mStoreId);
        map.put("districtId", mDistrictId);
        map.put("pageSize", 20);
        map.put("pageNum", kPage);

        HttpManager.getInstance().getApiService().getShopDetailHomeData(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<ShopDetailHomeBean>(mContext, false) {
                    @Override
                    public void onSuccess_(ShopDetailHomeBean data) {
                        if (data != null) {
                            if (data.goodsBaseList != null && data.goodsBaseList.list != null && data.goodsBaseList.list.size() > 0) {
                                mListBeans.addAll(data.goodsBaseList.list);
                            }
                            // The synthetic tile is added only while kPage is 1, so later pages
                            // never repeat it. Example: page 1 with 20 goods and videoTotal 3
                            // gives 21 tiles, the first reading "共3个".
                            if (data.videoTotal > 0 && kPage == 1) {
                                ShopDetailHomeBean.GoodsBaseListBean.ListBean bean = new ShopDetailHomeBean.GoodsBaseListBean.ListBean();
                                bean.isVideo = true;
                                bean.mainImg = data.videoImage;
                                bean.videoNum = data.videoTotal;
                                mListBeans.add(0, bean);
                            }
                            // When there are neither goods nor videos, an empty list is passed in
                            // place of the buffer.
                            if (mListBeans.size() > 0) {
                                setListData(mListBeans);
                            } else {
                                setListData(new ArrayList<>());
                            }

                        } else {
                            setListData(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors are handled like an empty page.
                        setListData(new ArrayList<>());
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_home;
    }

    @Override
    protected void initData() {

    }


    /**
     * Asks the base class for a grid layout instead of a single column.
     */
    @Override
    protected boolean getGrid() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_shop_home));
    }

    /**
     * Binds either the video tile or a goods tile. Both branches set every view's visibility,
     * because a recycled holder may have shown the other kind before.
     */
    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object model) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        RoundAngleImageView imgGoods = viewHolder.findViewById(R.id.img);
        ImageView imgVideo = viewHolder.findViewById(R.id.img_video);
        TextView tvName = viewHolder.findViewById(R.id.tv_name);
        LinearLayout layoutGoodsPrice = viewHolder.findViewById(R.id.layout_goods_price);
        TextView tvPrice = viewHolder.findViewById(R.id.tv_price);
        TextView tvVideoNum = viewHolder.findViewById(R.id.tv_video_num);

        ShopDetailHomeBean.GoodsBaseListBean.ListBean listBean = (ShopDetailHomeBean.GoodsBaseListBean.ListBean) model;
        if (listBean != null) {
            if (listBean.isVideo) {
                layoutGoodsPrice.setVisibility(View.GONE);
                tvVideoNum.setVisibility(View.VISIBLE);
                tvName.setText("商家视频");
                imgVideo.setVisibility(View.VISIBLE);
                // videoNum is formatted as the count, e.g. 3 gives "共3个".
                tvVideoNum.setText(String.format("共%s个", listBean.videoNum));
            } else {
                layoutGoodsPrice.setVisibility(View.VISIBLE);
                tvVideoNum.setVisibility(View.GONE);
                imgVideo.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(listBean.name)) {
                    tvName.setText(listBean.name);
                } else {
                    tvName.setText("");
                }
                // Goods with no guide price show "--".
                if (!TextUtils.isEmpty(listBean.guidePrice)) {
                    tvPrice.setText(listBean.guidePrice);
                } else {
                    tvPrice.setText("--");
                }
            }
            // The image and its placeholder apply to both tile kinds.
            if (!TextUtils.isEmpty(listBean.mainImg)) {
                ImageLoader.loadImage(getActivity(), imgGoods, listBean.mainImg, R.mipmap.img_def);
            } else {
                imgGoods.setImageResource(R.mipmap.img_def);
            }

            // The lambda captures this row's bean, and the listener is replaced on each bind, so a
            // recycled view opens the right target.
            viewHolder.itemView.setOnClickListener(view -> {
                if (listBean.isVideo) {
                    ShopVideoListActivity.start(mContext, mStoreId);
                } else {
                    if (!TextUtils.isEmpty(listBean.goodsId)) {
                        GoodsDetailActivity.start(mContext, listBean.goodsId);
                    }
                }
            });
        }
    }
}
