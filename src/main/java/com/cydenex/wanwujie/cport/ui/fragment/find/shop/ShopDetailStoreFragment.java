/*
 * Shows a store's info tab from one request for the store id taken from the arguments. The
 * response fills the logo, brand name, description, address and opening hours. It also decides
 * whether the brand row and the other-stores link are shown. The brand id and contact phone from
 * the response are kept in fields and read later by the click handler for calling, brand details
 * and other stores. Until the response arrives, the phone is null and the brand id is "".
 */
package com.cydenex.wanwujie.cport.ui.fragment.find.shop;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.garvetra.base.basic.fragment.BaseFragment;
import com.garvetra.base.utils.DeviceUtils;
import com.garvetra.base.utils.imageloader.ImageLoader;
import com.garvetra.base.widget.RoundAngleImageView;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.bean.ShopDetailStoreInfoBean;
import com.cydenex.wanwujie.cport.http.HttpManager;
import com.cydenex.wanwujie.cport.http.RxUtil;
import com.cydenex.wanwujie.cport.http.response.CommonResponse;
import com.cydenex.wanwujie.cport.http.utils.ConverterParamUtils;
import com.cydenex.wanwujie.cport.ui.activity.shop.BrandDescActivity;
import com.cydenex.wanwujie.cport.ui.activity.shop.OtherShopActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 店铺详情 -> 门店
 */

public class ShopDetailStoreFragment extends BaseFragment {

    @BindView(R.id.img_logo)
    RoundAngleImageView imgLogo;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_brand_desc)
    TextView tvBrandDesc;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_other)
    TextView tv_other;
    @BindView(R.id.layout_brand)
    RelativeLayout layoutBrand;

    /**
     * Stays null until a response brings a non-empty phone; the call button checks it before
     * dialing.
     */
    private String mContactPhone;
    private String mStoreId = "";
    /**
     * Keeps "" if the response has no brand id; in that case the brand row is hidden.
     */
    private String mBrandId = "";

    public static ShopDetailStoreFragment newInstance(String storeId) {
        ShopDetailStoreFragment fragment = new ShopDetailStoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The field keeps its "" default unless the "storeId" key is in the arguments.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("storeId")) {
                mStoreId = args.getString("storeId", "");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_store;
    }

    /**
     * Store info is fetched once here; nothing in this class fetches it again.
     */
    @Override
    protected void initData() {
        getStoreInfo();
    }

    @Override
    protected void initView() {

    }

    /**
     * One handler for three views, split by view id.
     */
    @OnClick({R.id.img_call, R.id.layout_brand, R.id.tv_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_call:
                // Before the response, or when it has no phone, a toast is shown instead of
                // dialing.
                if (!TextUtils.isEmpty(mContactPhone)) {
                    DeviceUtils.callPhone(mContext, mContactPhone);
                } else {
                    ToastUtils.showShort("暂无联系电话");
                }
                break;
            case R.id.layout_brand:
                BrandDescActivity.start(mContext, mBrandId);
                break;
            case R.id.tv_other:
                // Passes both ids; mBrandId may still be "" if the response had no brand.
                OtherShopActivity.start(mContext, mStoreId, mBrandId);
                break;
        }
    }

    private void getStoreInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", mStoreId);
        // The request carries only the store id.
        HttpManager.getInstance().getApiService().getShopDetailStoreInfo(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<ShopDetailStoreInfoBean>(mContext, false) {
                    @Override
                    public void onSuccess_(ShopDetailStoreInfoBean data) {
                        if (data != null) {
                            // The brand row is shown only when a brand id exists, so its click
                            // always has an id to pass.
                            if (!TextUtils.isEmpty(data.brandId)) {
                                mBrandId = data.brandId;
                                layoutBrand.setVisibility(View.VISIBLE);
                            } else {
                                layoutBrand.setVisibility(View.GONE);
                            }
                            // The other-stores link is shown only when the response's otherStore
                            // flag is true.
                            tv_other.setVisibility(data.otherStore?View.VISIBLE:View.GONE);
                            // An empty phone in the response leaves the earlier value unchanged.
                            if (!TextUtils.isEmpty(data.contactPhone)) {
                                mContactPhone = data.contactPhone;
                            }
                            // With no logo path the image view keeps whatever the layout gave it.
                            if (!TextUtils.isEmpty(data.logoImgPath)) {
                                ImageLoader.loadImage(getActivity(), imgLogo, data.logoImgPath, R.mipmap.img_def);
                            }
                            if (!TextUtils.isEmpty(data.brandName)) {
                                tvBrandName.setText(data.brandName);
                            } else {
                                tvBrandName.setText("");
                            }
                            if (!TextUtils.isEmpty(data.information)) {
                                tvBrandDesc.setText(data.information);
                            } else {
                                tvBrandDesc.setText("");
                            }
                            if (!TextUtils.isEmpty(data.address)) {
                                tvAddress.setText(data.address);
                            } else {
                                tvAddress.setText("");
                            }
                            // Hours get the "营业时间: " prefix, and "暂无" stands in when there are
                            // none.
                            if (!TextUtils.isEmpty(data.businessHours)) {
                                tvTime.setText(String.format("营业时间: %s", data.businessHours));
                            } else {
                                tvTime.setText("营业时间: 暂无");
                            }
                        }
                    }

                    // Errors are ignored: the views keep their layout defaults and the fields keep
                    // their initial values.
                    @Override
                    public void onError(int code, String msg) {

                    }
                });

    }
}
