/*
 * Settings screen. Static start launches it, and initView wires four rows to one click switch. The
 * logout and destroy-account rows are hidden when no one is logged in, checked once when the
 * screen is built. The agreement and privacy rows open WebViewActivity with a title and an
 * H5Constants URL. Logout clears the stored user inside the dialog callback, while account
 * destruction first calls logoutAccount on the server.
 */
package com.cydenex.wanwujie.cport.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.garvetra.base.basic.activity.BaseActivity;
import com.garvetra.base.widget.navigationbar.NavigationBar;
import com.cydenex.wanwujie.cport.AppContext;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.constant.AppConstants;
import com.cydenex.wanwujie.cport.constant.H5Constants;
import com.cydenex.wanwujie.cport.http.HttpManager;
import com.cydenex.wanwujie.cport.http.RxUtil;
import com.cydenex.wanwujie.cport.http.response.CommonResponse;
import com.cydenex.wanwujie.cport.view.web.WebViewActivity;

/**
 * 设置: the user agreement and privacy policy pages, and, while logged in, log out and destroy
 * account. Both account actions ask first, clear the stored user and close the screen; the Mine tab
 * shows the logged-out card when it resumes.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("设置").builder();
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_user_agreement).setOnClickListener(this);
        findViewById(R.id.tv_privacy).setOnClickListener(this);
        findViewById(R.id.tv_destroy_account).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
        // Login state is read only here, so a change while the screen is open shows only once it
        // is rebuilt.
        int visibility = AppContext.getInstance().isLogin() ? View.VISIBLE : View.GONE;
        findViewById(R.id.tv_destroy_account).setVisibility(visibility);
        findViewById(R.id.tv_logout).setVisibility(visibility);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_user_agreement:
                WebViewActivity.start(this, "用户协议", H5Constants.USER_AGREEMENT);
                break;
            case R.id.tv_privacy:
                WebViewActivity.start(this, "隐私政策", H5Constants.PRIVACY_POLICY);
                break;
            case R.id.tv_logout:
                // The confirm action sits on the negative button and cancel on the neutral one.
                // The null listener for cancel just closes the dialog.
                new AlertDialog.Builder(this)
                        .setTitle("退出登录")
                        .setMessage("确定要退出当前账号吗？")
                        .setNeutralButton("取消", null)
                        .setNegativeButton("确定", (dialog, which) -> {
                            // No server call is made on logout; only the locally stored user is
                            // cleared.
                            AppConstants.User.cleanUser();
                            ToastUtils.showShort("已退出登录");
                            // Closing the screen returns to whatever started it.
                            finish();
                        })
                        .create().show();
                break;
            case R.id.tv_destroy_account:
                new AlertDialog.Builder(this)
                        .setTitle("注销账号")
                        .setMessage("注销后账号的全部信息将被删除且无法恢复，确定要注销吗？")
                        .setNeutralButton("取消", null)
                        .setNegativeButton("确定注销", (dialog, which) -> destroyAccount())
                        .create().show();
                break;
            default:
                break;
        }
    }

    /**
     * The request sends no body. Only a successful reply clears the user; errors are toasted by
     * CommonResponse and leave the user logged in.
     */
    private void destroyAccount() {
        // compose moves the request to the io scheduler and the callbacks to the main thread. That
        // is why onSuccess_ can show a toast and call finish directly.
        HttpManager.getInstance().getApiService()
                .logoutAccount()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<Object>(mContext, true) {
                    @Override
                    public void onSuccess_(Object o) {
                        AppConstants.User.cleanUser();
                        ToastUtils.showShort("账号已注销");
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }
}
