/*
 * Shows one store's detail screen: a header with the store's logo and name over three tabbed
 * fragments, plus a share button in the title bar. initView reads the store and district ids from
 * the launch intent, then builds the tabs and fragments from them. initData then starts three
 * independent requests: home data fills the header, share data fills the share text and image, and
 * user info supplies the invite code. The share button reads whatever those callbacks have stored,
 * so a request that has not returned leaves its field at the empty default. onRestart refetches
 * the invite code if it is still empty and the user is logged in.
 */
package com.cydenex.wanwujie.cport.ui.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.garvetra.base.basic.activity.MyBaseTabPagerActivity;
import com.garvetra.base.bean.TabBean;
import com.garvetra.base.utils.imageloader.ImageLoader;
import com.garvetra.base.widget.RoundAngleImageView;
import com.garvetra.base.widget.navigationbar.NavigationBar;
import com.umeng.socialize.UMShareAPI;
import com.cydenex.wanwujie.cport.AppContext;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.bean.ShareBean;
import com.cydenex.wanwujie.cport.bean.ShopDetailHomeBean;
import com.cydenex.wanwujie.cport.bean.UserInfoBean;
import com.cydenex.wanwujie.cport.constant.H5Constants;
import com.cydenex.wanwujie.cport.dialog.ShareBottomDialog;
import com.cydenex.wanwujie.cport.http.HttpManager;
import com.cydenex.wanwujie.cport.http.RxUtil;
import com.cydenex.wanwujie.cport.http.response.CommonResponse;
import com.cydenex.wanwujie.cport.http.utils.ConverterParamUtils;
import com.cydenex.wanwujie.cport.ui.fragment.find.shop.ShopDetailEvaluationFragment;
import com.cydenex.wanwujie.cport.ui.fragment.find.shop.ShopDetailHomeFragment;
import com.cydenex.wanwujie.cport.ui.fragment.find.shop.ShopDetailStoreFragment;
import com.cydenex.wanwujie.cport.utils.LoginUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShopDetailActivity extends MyBaseTabPagerActivity {
    @BindView(R.id.img_logo)
    RoundAngleImageView imgLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;

    /**
     * Holds the tab descriptors in display order; each index must line up with the fragment at the
     * same index in fragments.
     */
    private ArrayList<TabBean> tabList = new ArrayList<>();

    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Both default to "" so the fragments and requests get an empty string rather than null when
     * the intent lacks an extra.
     */
    private String mStoreId = "", mDistrictId = "";
    /**
     * The four share fields start as "" and are only overwritten with non-empty server values, so
     * the share dialog never receives null.
     */
    private String shareTitle = "";
    private String shareContent = "";
    private String shareImg = "";
    private String inviteCode = "";

    /**
     * The extra keys "storeId" and "districtId" must match the keys initView reads back.
     */
    public static void start(Context context, String storeId, String districtId) {
        Intent intent = new Intent(context, ShopDetailActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("districtId", districtId);
        context.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("")
                .setRightText("分享")
                .setRightTextColor(Color.parseColor("#FF2E3039"))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sharing needs the invite code from getUserInfo, so a logged-out user is
                        // sent to login and no dialog opens.
                        if (!AppContext.getInstance().isLogin()) {
                            LoginUtils.goLogin(ShopDetailActivity.this);
                            return;
                        }
                        new ShareBottomDialog.Builder(ShopDetailActivity.this)
                                .setTitle(shareTitle)
                                .setContent(shareContent)
                                .setThumbImageUrl(shareImg)
                                .setUrl(H5Constants.getShareUrl(inviteCode) + "?t=" + System.currentTimeMillis())
                                .setType(ShareBottomDialog.shareType.HTML.type)
                                .show();
                    }
                }).setBackgroundColor(getResources().getColor(R.color.color_bg_main)).builder();
    }

    @Override
    public void changeTheme() {
        setStatusBar2Color(R.color.color_bg_main);
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        if (intent != null) {
            // hasExtra guards keep the "" defaults when the activity is launched without a given
            // extra.
            if (intent.hasExtra("storeId")) {
                mStoreId = intent.getStringExtra("storeId");
            }
            if (intent.hasExtra("districtId")) {
                mDistrictId = intent.getStringExtra("districtId");
            }
        }
        // Only the first tab is created selected, which matches setCurrentPosition returning 0.
        tabList.add(new TabBean("首页", R.mipmap.icon_home_select, R.mipmap.icon_home_def, true));
        tabList.add(new TabBean("评价", R.mipmap.icon_evaluation_select, R.mipmap.icon_evaluation_def, false));
        tabList.add(new TabBean("商家", R.mipmap.icon_store_select, R.mipmap.icon_store_def, false));

        // The fragment order (home, evaluation, store) must match the tab order above, because
        // setTitles pairs them by index.
        fragments.add(ShopDetailHomeFragment.newInstance(mStoreId, mDistrictId));
        fragments.add(ShopDetailEvaluationFragment.newInstance(mStoreId));
        fragments.add(ShopDetailStoreFragment.newInstance(mStoreId));
        setTitles(tabList, fragments);
    }

    @Override
    protected int setCurrentPosition() {
        return 0;
    }

    @Override
    protected void initData() {
        super.initData();
        // The three requests run independently and may complete in any order; none depends on
        // another's result.
        getHomeData();
        getShareData();
        getUserInfo();
    }

    private void getHomeData() {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", mStoreId);
        map.put("districtId", mDistrictId);
        // pageSize and pageNum are 1 because only the store name and logo are used here, not a
        // full listing.
        map.put("pageSize", 1);
        map.put("pageNum", 1);

        HttpManager.getInstance().getApiService().getShopDetailHomeData(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<ShopDetailHomeBean>(mContext, true) {
                    @Override
                    public void onSuccess_(ShopDetailHomeBean bean) {
                        // The response can arrive after the activity is closing, so the view
                        // updates are skipped in that case.
                        if (isFinishing()) {
                            return;
                        }
                        if (bean != null) {
                            if (!TextUtils.isEmpty(bean.storeName)) {
                                tvShopName.setText(bean.storeName);
                            } else {
                                // An empty name clears any earlier text, but an empty logo leaves
                                // the current image as it is.
                                tvShopName.setText("");
                            }

                            if (!TextUtils.isEmpty(bean.storeLogo)) {
                                ImageLoader.loadImage(mContext, imgLogo, bean.storeLogo, R.mipmap.img_def);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    private void getShareData() {
        Map<String, Object> map = new HashMap<>();
        // The fixed shareType asks the server for store-share text rather than some other share
        // template.
        map.put("shareType", "C_SHARE_STORE");

        HttpManager.getInstance().getApiService().share(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<ShareBean>(mContext, false) {
                    @Override
                    public void onSuccess_(ShareBean bean) {
                        if (bean != null) {

                            // Each field is replaced only when the server sends a non-empty value,
                            // so partial data keeps the "" defaults for the rest.
                            if (!TextUtils.isEmpty(bean.title)) {
                                shareTitle = bean.title;
                            }

                            if (!TextUtils.isEmpty(bean.desc)) {
                                shareContent = bean.desc;
                            }

                            if (!TextUtils.isEmpty(bean.logo)) {
                                shareImg = bean.logo;
                            }

                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    private void getUserInfo() {
        // Called from initData and again from onRestart; only a non-empty invite code replaces the
        // stored one.
        HttpManager.getInstance().getApiService().getUserInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<UserInfoBean>(mContext, false) {
                    @Override
                    public void onSuccess_(UserInfoBean bean) {
                        if (bean != null) {
                            if (!TextUtils.isEmpty(bean.inviteCode)) {
                                inviteCode = bean.inviteCode;
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The user may have logged in on another screen, so fetch the invite code again.
        if (TextUtils.isEmpty(inviteCode) && AppContext.getInstance().isLogin()) {
            getUserInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share SDK so it can finish share callbacks that
        // come back from other apps.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

}
