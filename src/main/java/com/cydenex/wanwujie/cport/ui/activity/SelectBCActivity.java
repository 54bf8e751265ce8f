/*
 * Shows the categories of one district as a horizontal tab strip paired with a ViewPager of
 * BCCategoryFragment pages. getCategory fetches the categories by district id, and setTitles
 * rebuilds the tabs and pages from them in the same order. Tab clicks and page swipes keep each
 * other in step through the isSelected flag on each CategoryBean. Share text and the user's invite
 * code are fetched in the background for the share dialog. Picking another district through
 * BCListActivity (request 1001) reloads the categories.
 */
package com.cydenex.wanwujie.cport.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.base.basic.activity.BaseActivity;
import com.garvetra.base.basic.adapter.BaseFragmentPagerAdapter;
import com.garvetra.base.widget.CenterLayoutManager;
import com.umeng.socialize.UMShareAPI;
import com.cydenex.wanwujie.cport.AppContext;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.adapter.TabMoreAdapter;
import com.cydenex.wanwujie.cport.bean.CategoryBean;
import com.cydenex.wanwujie.cport.bean.ShareBean;
import com.cydenex.wanwujie.cport.bean.UserInfoBean;
import com.cydenex.wanwujie.cport.constant.H5Constants;
import com.cydenex.wanwujie.cport.dialog.ShareBottomDialog;
import com.cydenex.wanwujie.cport.http.HttpManager;
import com.cydenex.wanwujie.cport.http.RxUtil;
import com.cydenex.wanwujie.cport.http.response.CommonResponse;
import com.cydenex.wanwujie.cport.http.utils.ConverterParamUtils;
import com.cydenex.wanwujie.cport.ui.fragment.home.BCCategoryFragment;
import com.cydenex.wanwujie.cport.utils.LoginUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectBCActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerTab)
    RecyclerView mTabView;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    protected BaseFragmentPagerAdapter pageAdapter;
    /**
     * Sent as the category request parameter and passed to each fragment; replaced when the
     * district picker returns a new one.
     */
    private String mDistrictId = "";
    private String mDistrictName = "";
    private CenterLayoutManager mTabManager;
    private TabMoreAdapter mTabAdapter;
    /**
     * The backing list shared with mTabAdapter; setTitles changes it in place, so the adapter sees
     * the new tabs after notifyDataSetChanged.
     */
    private List<CategoryBean> mTabList = new ArrayList<>();

    /**
     * The share fields start empty and are filled by getShareData and getUserInfo; if those
     * requests fail, the dialog gets empty strings.
     */
    private String shareTitle = "";
    private String shareContent = "";
    private String shareImg = "";
    private String inviteCode = "";

    @Override
    protected void setTitleBar() {

    }

    /**
     * The extras written here are read back in initView, and either one may be absent.
     */
    public static void start(Context context, String districtId, String districtName) {
        Intent intent = new Intent(context, SelectBCActivity.class);
        intent.putExtra("districtId", districtId);
        intent.putExtra("districtName", districtName);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("districtId")) {
                mDistrictId = intent.getStringExtra("districtId");
            }
            if (intent.hasExtra("districtName")) {
                mDistrictName = intent.getStringExtra("districtName");
            }
        }
        // The title stays an empty string when no districtName extra was supplied.
        tvTitle.setText(mDistrictName);
        mTabManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mTabView.setLayoutManager(mTabManager);
        mTabView.setHasFixedSize(true);
        mTabAdapter = new TabMoreAdapter(this, R.layout.item_tab_more, mTabList);
        mTabView.setAdapter(mTabAdapter);
        // Clears every flag, marks the tapped tab, moves the pager to the same index and scrolls
        // the strip to it; tab positions must line up with page positions.
        mTabAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<CategoryBean> datas = mTabAdapter.getData();
            for (CategoryBean data : datas) {
                data.isSelected = false;
            }
            datas.get(position).isSelected = true;
            mTabAdapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(position);
            mTabManager.smoothScrollToPosition(mTabView, new RecyclerView.State(), position);
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                List<CategoryBean> datas = mTabAdapter.getData();
                for (CategoryBean data : datas) {
                    data.isSelected = false;
                }
                datas.get(position).isSelected = true;
                mTabAdapter.notifyDataSetChanged();
                mTabManager.smoothScrollToPosition(mTabView, new RecyclerView.State(), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs here rather than in initData because it needs mDistrictId, which is read from the
        // intent just above.
        getCategory();
    }

    /**
     * A null or empty list returns early and leaves the current tabs and pages untouched.
     */
    private void setTitles(List<CategoryBean> strTitles, ArrayList<Fragment> listFragment) {
        if (strTitles == null || strTitles.size() == 0) return;
        mTabList.clear();
        mTabList.addAll(strTitles);
        mTabAdapter.notifyDataSetChanged();
        ArrayList<String> listTitle = new ArrayList<>();
        listTitle.clear();
        for (CategoryBean strTitle : strTitles) {
            // Categories with a null or empty name get no pager title.
            if (strTitle == null || TextUtils.isEmpty(strTitle.name)) continue;
            listTitle.add(strTitle.name);
        }
        // A new adapter is built on every call, so reloading after a district change replaces all
        // the old pages.
        pageAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), listTitle, listFragment);
        mViewPager.setAdapter(pageAdapter);
        // Keeps every category page alive off screen: five categories give a limit of five.
        mViewPager.setOffscreenPageLimit(strTitles.size());
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected void initData() {
        // The two requests are independent and fill different share fields, so their order does
        // not matter.
        getShareData();
        getUserInfo();
    }

    private void getShareData() {
        Map<String, Object> params = new HashMap<>();
        params.put("shareType", "C_SHARE_DISTRICT");
        HttpManager.getInstance().getApiService().share(ConverterParamUtils.postRequest(params))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<ShareBean>(mContext, false) {
                    @Override
                    public void onSuccess_(ShareBean data) {
                        if (data != null) {
                            // Only non-empty fields overwrite, so a missing title, desc or logo
                            // keeps its earlier value.
                            if (!TextUtils.isEmpty(data.title)) {
                                shareTitle = data.title;
                            }
                            if (!TextUtils.isEmpty(data.desc)) {
                                shareContent = data.desc;
                            }
                            if (!TextUtils.isEmpty(data.logo)) {
                                shareImg = data.logo;
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    private void getUserInfo() {
        HttpManager.getInstance().getApiService().getUserInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<UserInfoBean>(mContext, false) {
                    @Override
                    public void onSuccess_(UserInfoBean data) {
                        // The invite code goes into the share URL built when the share button is
                        // tapped.
                        if (data != null && !TextUtils.isEmpty(data.inviteCode)) {
                            inviteCode = data.inviteCode;
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    private void getCategory() {
        Map<String, Object> params = new HashMap<>();
        params.put("districtId", mDistrictId);
        HttpManager.getInstance().getApiService().category(ConverterParamUtils.postRequest(params))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<List<CategoryBean>>(mContext, true) {
                    @Override
                    public void onSuccess_(List<CategoryBean> data) {
                        // An empty or null category list leaves the screen as it was.
                        if (data != null && data.size() > 0) {
                            ArrayList<Fragment> fragments = new ArrayList<>();
                            for (CategoryBean bean : data) {
                                // One fragment per category in list order, so page index equals
                                // tab index.
                                fragments.add(BCCategoryFragment.newInstance(bean.id, mDistrictId));
                            }
                            // The first tab is marked selected before setTitles so its highlight
                            // matches setCurrentItem(0).
                            data.get(0).isSelected = true;
                            setTitles(data, fragments);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the share SDK before any filtering, so the SDK gets its own
        // callbacks whatever the request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used when tv_title opens BCListActivity; a returned extra that
        // is absent keeps the current district id or name.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            if (data.hasExtra("districtId")) {
                mDistrictId = data.getStringExtra("districtId");
            }
            if (data.hasExtra("districtName")) {
                mDistrictName = data.getStringExtra("districtName");
            }
            tvTitle.setText(mDistrictName);
            // Reloads the categories for the newly chosen district, which rebuilds the tabs and
            // pages.
            getCategory();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_bc;
    }


    @OnClick({R.id.img_back, R.id.tv_share, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_title:
                // Opens the district picker, whose choice comes back in onActivityResult under
                // 1001.
                BCListActivity.start(this, 1001);
                break;
            case R.id.tv_share:
                //分享
                if (!AppContext.getInstance().isLogin()) {
                    LoginUtils.goLogin(this);
                    return;
                }
                // The link is the share URL for the invite code plus a t query holding the current
                // time in milliseconds, so each share gets a different URL.
                new ShareBottomDialog.Builder(this)
                        .setTitle(shareTitle)
                        .setContent(shareContent)
                        .setThumbImageUrl(shareImg)
                        .setUrl(H5Constants.getShareUrl(inviteCode) + "?t=" + System.currentTimeMillis())
                        .setType(ShareBottomDialog.shareType.HTML.type)
                        .show();
                break;
        }
    }

}
