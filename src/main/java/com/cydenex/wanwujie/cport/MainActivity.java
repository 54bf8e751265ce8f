/*
 * Hosts the app's four bottom tabs in a ViewPager2 that cannot be swiped, and runs the startup
 * checks. initView builds the four fragment pages and selects home. tabClick takes a tab layout
 * view, and onNewIntent returns to home; both move the pager and leave one tab icon selected.
 * initData holds location and the version check behind a stored privacy consent flag, and onResume
 * refreshes location once that flag is set. Location fixes land in the static coordinate fields,
 * and the version check shows an update dialog when the server reports a newer build.
 */
package com.cydenex.wanwujie.cport;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.amap.api.location.AMapLocation;
import com.garvetra.base.basic.activity.BaseActivity;
import com.garvetra.base.basic.net.NetStateReceiver;
import com.garvetra.base.statusbar.StatusBarUtil;
import com.garvetra.base.utils.AppUtils;
import com.garvetra.base.utils.DoubleClickExitUtils;
import com.garvetra.base.utils.EventBusUtil;
import com.garvetra.base.utils.MapLocationUtil;
import com.garvetra.base.utils.SpUtils;
import com.cydenex.wanwujie.cport.adapter.FragmentAdapter;
import com.cydenex.wanwujie.cport.bean.AppVersion;
import com.cydenex.wanwujie.cport.dialog.CheckUpdateDialog;
import com.cydenex.wanwujie.cport.http.HttpManager;
import com.cydenex.wanwujie.cport.http.RxUtil;
import com.cydenex.wanwujie.cport.http.response.CommonResponse;
import com.cydenex.wanwujie.cport.http.utils.ConverterParamUtils;
import com.cydenex.wanwujie.cport.ui.fragment.find.FindFragment;
import com.cydenex.wanwujie.cport.ui.fragment.home.BusinessCircleFragment;
import com.cydenex.wanwujie.cport.ui.fragment.message.MessageFragment;
import com.cydenex.wanwujie.cport.ui.fragment.mine.TabMineFragment;
import com.cydenex.wanwujie.cport.utils.NetChangeHintHelper;
import com.example.xishilive.dialog.CentralPrivacyDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主页
 */
public class MainActivity extends BaseActivity {

    public static final String SELECT_HOME = "select_home";
    List<Fragment> fragments;
    /**
     * Kept on the class rather than on an instance. Both stay 0.0 until a location fix succeeds,
     * and each later fix overwrites them.
     */
    public static double mLatitude;
    public static double mLongitude;
    private DoubleClickExitUtils doubleClickExitUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onKeyDown hands back presses to this helper, so it must exist before any key event
        // arrives.
        doubleClickExitUtils = new DoubleClickExitUtils(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the network-change observer held by the NetChangeHintHelper singleton, so the
        // shared receiver stops holding it once this screen is gone.
        NetStateReceiver.removeRegisterObserver(NetChangeHintHelper.Companion.getInstance().getNetChangeObserver());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Opening the running activity again always returns to the home page. The null checks skip
        // this if initView has not built the views yet. mLastTab is set to the home layout so that
        // tabClick's same-tab guard ignores a later tap on home.
        if (mViewPager != null && mImgHome != null) {
            mViewPager.setCurrentItem(0, false);
            mImgHome.setSelected(true);
            mImgFind.setSelected(false);
            mImgMessage.setSelected(false);
            mImgMine.setSelected(false);
            mLastTab = findViewById(R.id.layout_home);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void setTitleBar() {

    }

    private ImageView mImgMessage, mImgHome, mImgFind, mImgMine,mImgMessageTip;
    private View mLastTab;
    private ViewPager2 mViewPager;

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        mImgHome = findViewById(R.id.img_home);
        mImgFind = findViewById(R.id.img_find);
        mImgMessage = findViewById(R.id.img_message);
        mImgMine = findViewById(R.id.img_mine);
        mImgMessageTip = findViewById(R.id.img_message_tip);
        mViewPager = findViewById(R.id.view_pager);
        // The order of the pages fixes the indices that tabClick uses: 0 home, 1 find, 2 message,
        // 3 mine.
        fragments = new ArrayList<>();
        fragments.add(new BusinessCircleFragment());
        fragments.add(new FindFragment());
        fragments.add(new MessageFragment());
        fragments.add(new TabMineFragment());
        FragmentAdapter fragmentAdapter = new FragmentAdapter(this);
        fragmentAdapter.setFragmentList(fragments);
        // With swiping off, pages change only through tabClick and onNewIntent. An offscreen limit
        // of 4 with four pages keeps every fragment alive while another is shown.
        mViewPager.setUserInputEnabled(false);
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(fragmentAdapter);
        mViewPager.setCurrentItem(0, false);
        mImgHome.setSelected(true);
        // On the first build, home is recorded as the current tab. If mLastTab already holds a
        // tab, it is cleared for the call so tabClick's same-tab guard does not return early. That
        // tab's selection is then replayed and the view is put back.
        if (mLastTab == null) {
            mLastTab = findViewById(R.id.layout_home);
        } else {
            View view = mLastTab;
            mLastTab = null;
            tabClick(view);
            mLastTab = view;
        }
    }

    /**
     * Selects the page for the given tab layout id. A repeat tap on the current tab returns at
     * once. Otherwise every icon is cleared first, so only the new tab's icon ends up selected. An
     * id outside the four tabs still becomes mLastTab, but it leaves every icon unselected and the
     * page unchanged.
     */
    public void tabClick(View view) {
        if (mLastTab != null && mLastTab.getId() == view.getId()) {
            return;
        }
        mLastTab = view;
        mImgHome.setSelected(false);
        mImgFind.setSelected(false);
        mImgMessage.setSelected(false);
        mImgMine.setSelected(false);

        switch (view.getId()) {
            case R.id.layout_home:
                mViewPager.setCurrentItem(0, false);
                mImgHome.setSelected(true);
                break;
            case R.id.layout_find:
                mViewPager.setCurrentItem(1, false);
                mImgFind.setSelected(true);
                break;
            case R.id.layout_message:
                mViewPager.setCurrentItem(2, false);
                mImgMessage.setSelected(true);
                // Opening the message tab also posts the integer event 2 through EventBusUtil, for
                // subscribers outside this class.
                EventBusUtil.postEvent(2);
                break;
            case R.id.layout_mine:
                mViewPager.setCurrentItem(3, false);
                mImgMine.setSelected(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // First start: the privacy consent comes before anything else; declining leaves the app.
        if (TextUtils.isEmpty(SpUtils.getString(mContext, "privacy_agreed", ""))) {
            // Accepting stores "1" under the flag before location and the version check start.
            // Later launches and onResume then treat any non-empty value as consent.
            CentralPrivacyDialog.Companion.showDialog(this, "用户协议与隐私政策", "请您阅读并同意《用户协议》和《隐私政策》后开始使用", "不同意", "同意",
                    dialog -> finish(), dialog -> {
                        SpUtils.putString(mContext, "privacy_agreed", "1");
                        startLoc();
                        checkVersion();
                    });
        } else {
            // With consent already given, only the version check runs here, and location starts
            // from onResume.
            checkVersion();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handed entirely to the double-press helper, whose return value decides whether
        // the press is consumed. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return doubleClickExitUtils.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void startLoc() {
        // Requests a fix from the shared location helper. The first success stops further updates
        // and stores the coordinates, so each call stores at most one reading. Errors are only
        // logged, and the last coordinates stay in place.
        MapLocationUtil.getInstance(this).startLocation(new MapLocationUtil.LocationCallBack() {
            @Override
            public void onSuccess(AMapLocation aMapLocation) {
                MapLocationUtil.getInstance(mContext).stopLocation();
                mLatitude = aMapLocation.getLatitude();
                mLongitude = aMapLocation.getLongitude();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Log.d("=====>", "errorCode====" + errorCode + "=====errorMsg====" + errorMsg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume once privacy consent is given, so the coordinates refresh each time
        // the screen comes back to the front.
        if (!TextUtils.isEmpty(SpUtils.getString(mContext, "privacy_agreed", ""))) {
            startLoc();
        }
    }

    /**
     * 检查app版本
     */
    private void checkVersion() {
        // Skips the request when the activity is already finishing.
        if (isFinishing()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", "ANDROID_C");
        // The request body is built from the single type entry by ConverterParamUtils, and
        // RxUtil's helper sets the schedulers for the subscription.
        HttpManager.getInstance().getApiService()
                .getCurrentAppVersion(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<AppVersion>(mContext, false) {
                    @Override
                    public void onSuccess_(AppVersion bean) {
                        // The response arrives asynchronously, so finishing is checked again
                        // before any dialog is shown. The dialog appears only when the server
                        // versionCode is strictly greater than the installed one, e.g. server 12
                        // against installed 11. An equal or lower code shows nothing.
                        if (!isFinishing()) {
                            if (bean != null) {
                                if (bean.versionCode > AppUtils.getVersionCode(mContext)) {
                                    // showAllowingStateLoss lets the dialog be added even after
                                    // the activity state has been saved, where a plain show would
                                    // throw.
                                    CheckUpdateDialog.Companion.newInstance(bean)
                                            .showAllowingStateLoss(getSupportFragmentManager(), "CheckUpdateDialog");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }
}
