/*
 * Shows one product's detail page and lets the user share it, open its store, call the store or
 * chat with it. initView reads the goods id and sets up the image banner and the two lists.
 * initData then fires two independent requests whose callbacks fill the views and cache values in
 * fields: the invite code, share title, share text, share image, store id, store name and phone.
 * The share button and the click handlers read only those cached fields. Until a response arrives
 * the fields keep their empty defaults, so actions taken earlier work with empty values.
 */
package com.cydenex.wanwujie.cport.ui.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.garvetra.base.basic.activity.BaseActivity;
import com.garvetra.base.utils.DeviceUtils;
import com.garvetra.base.utils.imageloader.ImageLoader;
import com.garvetra.base.widget.RoundAngleImageView;
import com.garvetra.base.widget.bgabanner.BGABanner;
import com.garvetra.base.widget.navigationbar.NavigationBar;
import com.tencent.qcloud.tuicore.TUICore;
import com.umeng.socialize.UMShareAPI;
import com.cydenex.wanwujie.cport.AppContext;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.adapter.GoodsDetailDescAdapter;
import com.cydenex.wanwujie.cport.adapter.GoodsDetailTagAdapter;
import com.cydenex.wanwujie.cport.bean.GoodsDetailBean;
import com.cydenex.wanwujie.cport.bean.UserInfoBean;
import com.cydenex.wanwujie.cport.constant.H5Constants;
import com.cydenex.wanwujie.cport.dialog.ShareBottomDialog;
import com.cydenex.wanwujie.cport.http.HttpManager;
import com.cydenex.wanwujie.cport.http.RxUtil;
import com.cydenex.wanwujie.cport.http.response.CommonResponse;
import com.cydenex.wanwujie.cport.http.utils.ConverterParamUtils;
import com.cydenex.wanwujie.cport.utils.LoginUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends BaseActivity {

    /**
     * The extra key "goodsId" must match the one initView reads back.
     */
    public static void start(Context context, String goodsId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    @BindView(R.id.banner)
    BGABanner mBannerView;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.img_logo)
    RoundAngleImageView imgLogo;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.layout_detail)
    LinearLayout layout_detail;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private GoodsDetailTagAdapter mTagAdapter;
    private GoodsDetailDescAdapter mGoodsDetailDescAdapter;

    /**
     * Stays empty if the intent carries no goodsId, in which case the detail request is sent with
     * an empty id.
     */
    private String mGoodsId = "";
    private String mStoreId = "";
    /**
     * Null until the store data supplies a non-empty phone; the call handler checks it with
     * TextUtils.isEmpty, which treats null and "" alike.
     */
    private String mContactPhone;
    /**
     * These share fields are filled by the two network callbacks and are read when the share
     * dialog opens, so sharing before they arrive sends empty text and the base URL with an empty
     * invite code.
     */
    private String shareTitle = "";
    private String shareContent = "";
    private String shareImg = "";
    private String inviteCode = "";
    private String mStoreName = "";

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("商品详情").setRightText("分享")
                .setRightTextColor(Color.parseColor("#FF2E3039"))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A user who is not logged in is sent to the login screen, and no dialog
                        // is shown.
                        if (!AppContext.getInstance().isLogin()) {
                            LoginUtils.goLogin(GoodsDetailActivity.this);
                        } else {
                            // The URL is the share page for the current invite code plus a "?t="
                            // query holding the current time in milliseconds, so every share
                            // produces a different URL string.
                            new ShareBottomDialog.Builder(GoodsDetailActivity.this).setTitle(shareTitle)
                                    .setContent(shareContent)
                                    .setThumbImageUrl(shareImg)
                                    .setUrl(H5Constants.getShareUrl(inviteCode) + "?t=" + System.currentTimeMillis())
                                    .setType(ShareBottomDialog.shareType.HTML.type)
                                    .show();
                        }
                    }
                })
                .setBackgroundColor(getResources().getColor(R.color.color_bg_main)).builder();
    }

    @Override
    public void changeTheme() {
        setStatusBar2Color(R.color.color_bg_main);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("goodsId")) {
            mGoodsId = intent.getStringExtra("goodsId");
        }

        // Width and height are both the screen width, so the banner is a square that spans the
        // screen.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(DeviceUtils.getScreenWidth(mContext), DeviceUtils.getScreenWidth(mContext));
        mBannerView.setLayoutParams(linearLayoutParams);
        // The indicator stays visible even when there is only one image, and the images change
        // only when the user swipes.
        mBannerView.setIsNeedShowIndicatorOnOnlyOnePage(true);
        mBannerView.setAutoPlayAble(false);
        // Each banner page is a LinearLayout holding banner_image. The model is the image URL, and
        // img_def is passed to the loader as the placeholder.
        mBannerView.setAdapter(new BGABanner.Adapter<LinearLayout, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, LinearLayout itemView, String model, int position) {
                ImageView imageView = itemView.findViewById(R.id.banner_image);
                ImageLoader.loadImage(mContext, imageView, model, R.mipmap.img_def);
            }
        });

        // Rows wrap onto new lines, and vertical scrolling is turned off, so the tag list grows to
        // fit all its tags and does not scroll inside the page.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW,
                FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvTag.setLayoutManager(layoutManager);
        mTagAdapter = new GoodsDetailTagAdapter(mContext);
        rvTag.setAdapter(mTagAdapter);

        mGoodsDetailDescAdapter = new GoodsDetailDescAdapter(mContext);
        recyclerView.setAdapter(mGoodsDetailDescAdapter);
    }

    @Override
    protected void initData() {
        // The two requests are not ordered against each other, and each callback writes only its
        // own fields.
        getGoodsDetailData();
        getUserInfo();
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Errors are ignored, so on failure inviteCode stays "" and the share URL is built with an
        // empty code.
        HttpManager.getInstance().getApiService()
                .getUserInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<UserInfoBean>(mContext, false) {
                    @Override
                    public void onSuccess_(UserInfoBean bean) {
                        // An empty or missing code never overwrites a code already stored.
                        if (bean != null && !TextUtils.isEmpty(bean.inviteCode)) {
                            inviteCode = bean.inviteCode;
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    /**
     * 获取商品详情
     */
    private void getGoodsDetailData() {
        // The body holds only goodsId and is converted by ConverterParamUtils.postRequest before
        // it is sent.
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("goodsId", mGoodsId);
        HttpManager.getInstance().getApiService()
                .getGoodsDetail(ConverterParamUtils.postRequest(objectMap))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<GoodsDetailBean>(mContext, true) {
                    @Override
                    public void onSuccess_(GoodsDetailBean bean) {
                        if (bean != null) {
                            // The banner is filled only when there is at least one image, and the
                            // first image also becomes the share thumbnail.
                            if (bean.goodsImgs != null && bean.goodsImgs.size() > 0) {
                                mBannerView.setData(R.layout.banner_item,
                                        bean.goodsImgs,
                                        Arrays.asList("", ""));
                                shareImg = bean.goodsImgs.get(0);
                            }
                            // The name sets both the headline and the share title. An empty name
                            // clears the headline but leaves shareTitle unchanged.
                            if (!TextUtils.isEmpty(bean.name)) {
                                shareTitle = bean.name;
                                tvGoodsName.setText(bean.name);
                            } else {
                                tvGoodsName.setText("");
                            }
                            // The subtitle plays the same double role for tvDesc and the share
                            // text.
                            if (!TextUtils.isEmpty(bean.title)) {
                                shareContent = bean.title;
                                tvDesc.setText(bean.title);
                            } else {
                                tvDesc.setText("");
                            }

                            tvPrice.setText(String.valueOf(bean.realPrice));

                            // An empty or missing label list is passed as null, which clears any
                            // tags shown before.
                            if (bean.labels != null && bean.labels.size() > 0) {
                                mTagAdapter.setNewData(bean.labels);
                            } else {
                                mTagAdapter.setNewData(null);
                            }

                            if (bean.store != null) {
                                // The logo is loaded only for a non-empty URL; otherwise imgLogo
                                // keeps what the layout gave it.
                                if (!TextUtils.isEmpty(bean.store.storeLogo)) {
                                    ImageLoader.loadImage(mContext, imgLogo, bean.store.storeLogo, R.mipmap.img_def);
                                }

                                if (!TextUtils.isEmpty(bean.store.storeName)) {
                                    tvBrandName.setText(bean.store.storeName);
                                    // mStoreName is later passed as the chat title, so it stays ""
                                    // when the store has no name.
                                    mStoreName = bean.store.storeName;
                                } else {
                                    tvBrandName.setText("");
                                }
                                if (!TextUtils.isEmpty(bean.store.address)) {
                                    tvAddress.setText(bean.store.address);
                                } else {
                                    tvAddress.setText("");
                                }

                                // The phone and store id are stored only when non-empty. They
                                // control whether the call button dials and whether the shop and
                                // chat actions do anything.
                                if (!TextUtils.isEmpty(bean.store.contactPhone)) {
                                    mContactPhone = bean.store.contactPhone;
                                }

                                if (!TextUtils.isEmpty(bean.store.storeId)) {
                                    mStoreId = bean.store.storeId;
                                }
                            }

                            // The whole detail block is hidden when there are no detail entries,
                            // and the adapter is cleared so no stale rows remain.
                            if (bean.goodsDetail != null && bean.goodsDetail.size() > 0) {
                                layout_detail.setVisibility(View.VISIBLE);
                                mGoodsDetailDescAdapter.setNewData(bean.goodsDetail);
                            } else {
                                mGoodsDetailDescAdapter.setNewData(null);
                                layout_detail.setVisibility(View.GONE);
                            }
                        }
                    }

                    // Errors are ignored, so the views keep their layout defaults.
                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_goods_detail;
    }

    @OnClick({R.id.tv_to_shop, R.id.img_call, R.id.layout_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The store page opens only once a store id is known, and an empty second argument is
            // passed. This screen is closed in either case.
            case R.id.tv_to_shop:
                if (!TextUtils.isEmpty(mStoreId)) {
                    ShopDetailActivity.start(mContext, mStoreId, "");
                }
                finish();
                break;
            case R.id.img_call:
                // Without a phone number the user gets a short toast instead of a dial.
                if (!TextUtils.isEmpty(mContactPhone)) {
                    DeviceUtils.callPhone(mContext, mContactPhone);
                } else {
                    ToastUtils.showShort("暂无联系电话");
                }
                break;
            case R.id.layout_service:
                // Chat needs a logged-in user. It opens a one-to-one chat through TUICore with
                // chatType 1, the store id as chatId and the store name as chatName. It does
                // nothing while the store id is still empty.
                if (!AppContext.getInstance().isLogin()) {
                    LoginUtils.goLogin(this);
                } else {
                    if (!TextUtils.isEmpty(mStoreId)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("chatType", 1);
                        bundle.putString("chatId", mStoreId);
                        bundle.putString("chatName", mStoreName);
                        TUICore.startActivity("TUIC2CChatActivity", bundle);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the Umeng share SDK so that it receives results of the
        // share flows the share dialog starts.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
