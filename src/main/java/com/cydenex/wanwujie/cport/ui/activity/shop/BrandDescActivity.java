/*
 * Shows a brand's profile page. The brand id from the launching intent is posted to the brand-info
 * endpoint, and the reply fills the logo, name, description, cost range, store count, company,
 * address and a list of project details. Two more requests, one for share text and one for the
 * user's invite code, fill fields that the share action reads later. Sharing before those replies
 * arrive uses empty strings. Both the share action and the join button send a user who is not
 * logged in to the login flow instead. Results that come back to the activity are passed on to the
 * share SDK.
 */
package com.cydenex.wanwujie.cport.ui.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.base.basic.activity.BaseActivity;
import com.garvetra.base.utils.imageloader.ImageLoader;
import com.garvetra.base.widget.ExpandableTextView;
import com.garvetra.base.widget.RoundAngleImageView;
import com.garvetra.base.widget.navigationbar.NavigationBar;
import com.umeng.socialize.UMShareAPI;
import com.cydenex.wanwujie.cport.AppContext;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.adapter.ProjectDescAdapter;
import com.cydenex.wanwujie.cport.bean.BrandInfoBean;
import com.cydenex.wanwujie.cport.bean.ShareBean;
import com.cydenex.wanwujie.cport.bean.UserInfoBean;
import com.cydenex.wanwujie.cport.constant.H5Constants;
import com.cydenex.wanwujie.cport.dialog.ShareBottomDialog;
import com.cydenex.wanwujie.cport.http.HttpManager;
import com.cydenex.wanwujie.cport.http.RxUtil;
import com.cydenex.wanwujie.cport.http.response.CommonResponse;
import com.cydenex.wanwujie.cport.http.utils.ConverterParamUtils;
import com.cydenex.wanwujie.cport.utils.LoginUtils;
import com.cydenex.wanwujie.cport.view.web.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 品牌介绍
 */
public class BrandDescActivity extends BaseActivity {
    @BindView(R.id.img_logo)
    RoundAngleImageView imgLogo;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_brand_desc)
    ExpandableTextView tvBrandDesc;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_shop_num)
    TextView tvShopNum;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    /**
     * Brand id read from the "brandId" extra. It stays empty when the extra is missing, and that
     * empty value is still sent in the brand-info request and used in the join page URL.
     */
    private String mBrandId = "";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Renders data.projectDetail in the recyclerView. It is given new data only when that list is
     * non-empty.
     */
    private ProjectDescAdapter mProjectDescAdapter;
    /**
     * Hidden together with tvBtn unless the brand's allowJoin is "1".
     */
    @BindView(R.id.layout_info)
    LinearLayout layout_info;
    @BindView(R.id.tv_project)
    TextView tv_project;

    /**
     * Share dialog inputs, filled by getShareData and getUserInfo. Each keeps its previous value,
     * initially empty, when the reply's field is empty or the request fails.
     */
    private String shareTitle = "";
    private String shareContent = "";
    private String shareImg = "";
    private String inviteCode = "";

    /**
     * Starts the page for one brand. The id travels under the "brandId" key that initView reads.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, BrandDescActivity.class);
        intent.putExtra("brandId", id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_desc;
    }

    @Override
    protected void setTitleBar() {
        // Title bar with an empty title and a right-hand share action. Login state is checked on
        // each click, not once at setup.
        NavigationBar.getInstance(this).setTitle("")
                .setRightText("分享")
                .setRightTextColor(Color.parseColor("#FF2E3039"))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!AppContext.getInstance().isLogin()) {
                            LoginUtils.goLogin(BrandDescActivity.this);
                            return;
                        }
                        // The URL is built from the invite code at click time and gets the current
                        // millisecond time as the t query value, so each click produces a link
                        // with a different t.
                        new ShareBottomDialog.Builder(mContext)
                                .setTitle(shareTitle)
                                .setContent(shareContent)
                                .setThumbImageUrl(shareImg)
                                .setUrl(H5Constants.getShareUrl(inviteCode) + "?t=" + System.currentTimeMillis())
                                .setType(ShareBottomDialog.shareType.HTML.type)
                                .show();
                    }
                })
                .setBackgroundColor(getResources().getColor(R.color.color_bg_main))
                .builder();
    }

    @Override
    public void changeTheme() {
        setStatusBar2Color(R.color.color_bg_main);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("brandId")) {
                mBrandId = intent.getStringExtra("brandId");
            }
        }
        // The adapter must exist before getHomeData runs, because the success callback calls
        // setNewData on it directly.
        mProjectDescAdapter = new ProjectDescAdapter(mContext);
        recyclerView.setAdapter(mProjectDescAdapter);

        getHomeData();
    }

    @Override
    protected void initData() {
        // Both requests only update share fields and touch no views, so their timing relative to
        // getHomeData does not affect the page content.
        getShareData();
        getUserInfo();
    }

    /**
     * Asks the share endpoint for the brand share text by a fixed shareType value. Failures are
     * ignored, which leaves the current values.
     */
    private void getShareData() {
        Map<String, Object> map = new HashMap<>();
        map.put("shareType", "C_SHARE_BRAND");
        HttpManager.getInstance().getApiService().share(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<ShareBean>(mContext, false) {
                    @Override
                    public void onSuccess_(ShareBean bean) {
                        if (bean != null) {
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

    /**
     * Only the invite code is kept from the profile, and it becomes part of the share URL.
     */
    private void getUserInfo() {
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

    /**
     * Posts {brandId} and binds each field of the reply. A null reply or an error leaves the
     * layout as inflated.
     */
    private void getHomeData() {
        Map<String, Object> map = new HashMap<>();
        map.put("brandId", mBrandId);
        HttpManager.getInstance().getApiService().getBrandInfo(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<BrandInfoBean>(mContext, true) {
                    @Override
                    public void onSuccess_(BrandInfoBean data) {
                        if (data != null) {
                            // allowJoin must be exactly "1" to show the join info and button. Any
                            // other value, including null, hides both.
                            if (TextUtils.equals("1", data.allowJoin)) {
                                layout_info.setVisibility(View.VISIBLE);
                                tvBtn.setVisibility(View.VISIBLE);
                            } else {
                                layout_info.setVisibility(View.GONE);
                                tvBtn.setVisibility(View.GONE);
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
                            // Cost range example: min "10" and max "20" give "¥10～20万", only min
                            // "10" gives "¥10～万", and neither gives "¥万". The label is set
                            // whenever the reply is non-null.
                            String Money = "¥";
                            if (!TextUtils.isEmpty(data.minJoinCost)) {
                                Money = Money + data.minJoinCost + "～";
                            }
                            if (!TextUtils.isEmpty(data.maxJoinCost)) {
                                Money = Money + data.maxJoinCost;
                            }
                            tvMoney.setText(String.format("%s万", Money));
                            if (!TextUtils.isEmpty(data.storeCount)) {
                                tvShopNum.setText(String.format("%s家", data.storeCount));
                            } else {
                                tvShopNum.setText("");
                            }
                            if (!TextUtils.isEmpty(data.companyName)) {
                                tvCompanyName.setText(data.companyName);
                            } else {
                                tvCompanyName.setText("");
                            }
                            if (!TextUtils.isEmpty(data.headOfficeAddress)) {
                                tvAddress.setText(data.headOfficeAddress);
                            } else {
                                tvAddress.setText("");
                            }
                            // A null or empty project list hides the header and the list, and the
                            // adapter keeps whatever it held before.
                            if (data.projectDetail != null && data.projectDetail.size() > 0) {
                                tv_project.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.VISIBLE);
                                mProjectDescAdapter.setNewData(data.projectDetail);
                            } else {
                                tv_project.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            }

                            // With no logo URL the image view is left untouched. Otherwise the URL
                            // is loaded with R.mipmap.img_def passed alongside.
                            if (!TextUtils.isEmpty(data.brandLogo)) {
                                ImageLoader.loadImage(mContext, imgLogo, data.brandLogo, R.mipmap.img_def);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    /**
     * Join button. A logged-out user goes to login; otherwise the join page for this brand id
     * opens in the in-app web view.
     */
    @OnClick(R.id.tv_btn)
    public void onViewClicked() {
        if (!AppContext.getInstance().isLogin()) {
            LoginUtils.goLogin(this);
            return;
        }
        WebViewActivity.start(mContext, H5Constants.getJoinUsUrl(mBrandId));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to the share SDK so it can finish shares started from the dialog.
        // super runs first so the base class still receives them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
