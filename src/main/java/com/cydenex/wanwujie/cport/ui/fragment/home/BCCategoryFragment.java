/*
 * Shows the stores of one category inside one business district as a paged list, and lets the user
 * open a store or claim its gift. The category and district ids arrive as arguments and are read
 * in onAttach into fields. Every request and click handler then reads those fields. loadListData
 * posts the page, the location and both ids, and each bound row shows a name, distance, logo,
 * state label and up to four media tiles. The gift path runs from a row tap through a login check,
 * a detail request and a dialog, then a claim request whose success posts a bus event.
 */
package com.cydenex.wanwujie.cport.ui.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.garvetra.base.basic.adapter.viewholder.BaseViewHolder;
import com.garvetra.base.basic.fragment.RefreshFragment;
import com.garvetra.base.utils.EventBusUtil;
import com.garvetra.base.utils.NumUtils;
import com.garvetra.base.utils.imageloader.ImageLoader;
import com.garvetra.base.widget.RoundAngleImageView;
import com.cydenex.wanwujie.cport.AppContext;
import com.cydenex.wanwujie.cport.MainActivity;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.adapter.StoreGoodsAdapter;
import com.cydenex.wanwujie.cport.bean.BCStoreBean;
import com.cydenex.wanwujie.cport.bean.BindBCGiftBean;
import com.cydenex.wanwujie.cport.bean.BusinessCircleListBean;
import com.cydenex.wanwujie.cport.dialog.ToShopGiftDialog;
import com.cydenex.wanwujie.cport.http.HttpManager;
import com.cydenex.wanwujie.cport.http.RxUtil;
import com.cydenex.wanwujie.cport.http.response.CommonResponse;
import com.cydenex.wanwujie.cport.http.utils.ConverterParamUtils;
import com.cydenex.wanwujie.cport.ui.activity.shop.ShopDetailActivity;
import com.cydenex.wanwujie.cport.utils.LoginUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows are StoreListBean items supplied through setListData; the base class drives paging and
 * calls back into getViewHolder and BindViewHolder.
 */
public class BCCategoryFragment extends RefreshFragment<BusinessCircleListBean.ListBean.StoreListBean> {

    /**
     * Both ids start as empty strings, so a fragment built without arguments still sends both
     * keys, blank, and its store-detail and gift taps do nothing.
     */
    private String mCategoryId = "";
    private String mDistrictId = "";

    /**
     * Use this factory rather than the constructor, because onAttach only picks the ids up from
     * the argument bundle set here.
     */
    public static BCCategoryFragment newInstance(String categoryId, String districtId) {
        BCCategoryFragment fragment = new BCCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        bundle.putString("districtId", districtId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A key that is missing, or present but mapped to null, leaves the field at its empty
        // default instead of null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("categoryId")) {
                mCategoryId = bundle.getString("categoryId", "");
            }
            if (bundle.containsKey("districtId")) {
                mDistrictId = bundle.getString("districtId", "");
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void loadListData() {
        // Page size is fixed at 20 and the page number comes from the inherited counter kPage; the
        // location is read from MainActivity's static fields at call time.
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", 20);
        map.put("pageNum", kPage);
        map.put("longitude", MainActivity.mLongitude);
        map.put("latitude", MainActivity.mLatitude);
        map.put("districtId", mDistrictId);
        map.put("categoryId", mCategoryId);
        HttpManager.getInstance().getApiService().getBCStoreList(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper()).subscribe(new CommonResponse<BCStoreBean>(mContext, true) {
                    @Override
                    public void onSuccess_(BCStoreBean bcStoreBean) {
                        // A null body, null list or empty list all still reach setListData, as an
                        // empty list, so the base class sees a result for every page request.
                        if (bcStoreBean != null && bcStoreBean.list != null && bcStoreBean.list.size() > 0) {
                            setListData(bcStoreBean.list);
                        } else {
                            setListData(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Every row uses the same store layout; viewType is not consulted.
        return new BaseViewHolder(inflateContentView(R.layout.item_bc_store));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int position, Object data) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        RoundAngleImageView imgLogo = holder.findViewById(R.id.img_logo);
        TextView tvShopName = holder.findViewById(R.id.tv_shop_name);
        TextView tvKm = holder.findViewById(R.id.tv_km);
        TextView tvHave = holder.findViewById(R.id.tv_have);
        TextView tvUnhave = holder.findViewById(R.id.tv_unhave);
        RecyclerView rvImg = holder.findViewById(R.id.rv_img);
        RelativeLayout layoutGift = holder.findViewById(R.id.layout_gift);
        // A new 4-column grid and adapter are made on every bind. Vertical scrolling is turned
        // off, so the tiles do not scroll inside the outer list.
        rvImg.setLayoutManager(new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        StoreGoodsAdapter adapters = new StoreGoodsAdapter(mContext);
        rvImg.setAdapter(adapters);
        // The cast assumes every item handed to this list is a StoreListBean; a null item leaves
        // the recycled views showing their previous contents.
        BusinessCircleListBean.ListBean.StoreListBean bean = (BusinessCircleListBean.ListBean.StoreListBean) data;
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.storeName)) {
                tvShopName.setText(bean.storeName);
            } else {
                tvShopName.setText("");
            }
            if (!TextUtils.isEmpty(bean.storeId)) {
                adapters.setStoreId(bean.storeId);
            }
            // Distances above 1000 are shown in km through NumUtils.div with scale 2; exactly 1000
            // falls to the metre branch and reads "1000m".
            if (bean.distance > 1000) {
                tvKm.setText(String.format("%skm", NumUtils.div("" + bean.distance, "1000", 2)));
            } else {
                tvKm.setText(String.format("%sm", bean.distance));
            }
            if (!TextUtils.isEmpty(bean.storeLogo)) {
                ImageLoader.loadImage(mContext, imgLogo, bean.storeLogo, R.mipmap.img_def);
            } else {
                imgLogo.setImageResource(R.mipmap.img_def);
            }
            // Example: one video and five goods give six tiles, trimmed below to the video plus
            // the first three goods.
            List<BusinessCircleListBean.ListBean.StoreListBean.GoodsListBean> goodsList = new ArrayList<>();
            if (bean.videoList != null && bean.videoList.size() > 0) {
                // 第一个视频排在首位，与商品合并后最多展示4个
                goodsList.add(bean.videoList.get(0));
            }
            if (bean.goodsList != null && bean.goodsList.size() > 0) {
                goodsList.addAll(bean.goodsList);
            }
            // Exactly one of the two state labels is visible, chosen by receiveState.
            if (bean.receiveState) {
                tvHave.setVisibility(View.VISIBLE);
                tvUnhave.setVisibility(View.GONE);
            } else {
                tvHave.setVisibility(View.GONE);
                tvUnhave.setVisibility(View.VISIBLE);
            }
            if (goodsList.size() > 0) {
                if (goodsList.size() > 4) {
                    adapters.setNewData(goodsList.subList(0, 4));
                } else {
                    adapters.setNewData(goodsList);
                }
            } else {
                // With no video and no goods, the adapter gets null data rather than an empty
                // list.
                adapters.setNewData(null);
            }
            // Tapping the row opens the store only when both the store id and the district id are
            // non-empty; otherwise it is silently ignored.
            holder.itemView.setOnClickListener(view -> {
                if (!TextUtils.isEmpty(bean.storeId) && !TextUtils.isEmpty(mDistrictId)) {
                    ShopDetailActivity.start(mContext, bean.storeId, mDistrictId);
                }
            });
            // The gift button checks login first; a logged-out user is sent to login and nothing
            // else happens on that tap.
            layoutGift.setOnClickListener(view -> {
                if (!AppContext.getInstance().isLogin()) {
                    LoginUtils.goLogin(getActivity());
                    return;
                }
                // All three ids must be non-empty before the detail request is made.
                if (!TextUtils.isEmpty(bean.giftId) && !TextUtils.isEmpty(bean.storeId) && !TextUtils.isEmpty(mDistrictId)) {
                    toShopGiftDetail(bean.storeId, bean.giftId, mDistrictId);
                }
            });
        }
    }

    /**
     * 根据商家id获取赠礼详情
     *
     * @param shopId     商家id（*）
     * @param giftId     赠礼id（*）
     * @param districtId 商圈id（*）
     */
    private void toShopGiftDetail(String shopId, String giftId, String districtId) {
        // The detail request carries only the store and district ids; giftId is carried through to
        // the later claim call.
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", shopId);
        map.put("districtId", districtId);
        HttpManager.getInstance().getApiService().toShopGiftDetail(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper()).subscribe(new CommonResponse<BindBCGiftBean>(mContext, true) {
                    @Override
                    public void onSuccess_(BindBCGiftBean bindBCGiftBean) {
                        if (bindBCGiftBean != null) {
                            // The dialog is built only when the response body is non-null; a null
                            // body produces no feedback.
                            ToShopGiftDialog.builder(mContext)
                                    .setAutoDismiss(true)
                                    .setBindBCGiftBean(bindBCGiftBean)
                                    .setReceiveGiftsCallBack(dialog -> {
                                        // The dialog is dismissed before the claim request starts,
                                        // so a failed claim leaves no dialog open.
                                        dialog.dismiss();
                                        receiveGifts(shopId, giftId, districtId);
                                    })
                                    .setCancelable(true)
                                    .setCanceledOnTouchOutside(true)
                                    .create().show();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }

    /**
     * 领取赠礼
     *
     * @param shopId     商户id
     * @param giftId     赠礼id
     * @param districtId 商圈id
     */
    private void receiveGifts(String shopId, String giftId, String districtId) {
        // The claim posts all three ids; the success body is not inspected.
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", shopId);
        map.put("giftId", giftId);
        map.put("districtId", districtId);
        HttpManager.getInstance().getApiService().receiveGifts(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<Object>(mContext, true) {
                    @Override
                    public void onSuccess_(Object o) {
                        ToastUtils.showShort("领取成功");
                        Bundle bundle = new Bundle();
                        bundle.putString("storeId", shopId);
                        bundle.putString("giftId", giftId);
                        bundle.putString("districtId", districtId);
                        // The same three ids are broadcast under event code 4, for whatever
                        // subscriber handles that code.
                        EventBusUtil.postEvent(4, bundle);
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }

    @Override
    public int getLayoutId() {
        // Supplies the container layout; the rows themselves come from item_bc_store in
        // getViewHolder.
        return R.layout.fragment_bc_category;
    }

    @Override
    protected int getSpacingInPixels() {
        // Returns zero, so no extra spacing is requested between rows.
        return 0;
    }
}
