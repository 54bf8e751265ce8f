/*
 * Shows a one-key login screen. initData gives OneKeyLoginManager a theme built by
 * ShanyanConfigUtils and then opens its authorization page, with empty callbacks for the open
 * status and the login status. Views are bound with ButterKnife, and taps on the close, login and
 * other buttons all go to onViewClicked.
 */
package com.cydenex.wanwujie.cport.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.garvetra.base.basic.activity.BaseActivity;
import com.garvetra.base.statusbar.StatusBarUtil;
import com.garvetra.base.utils.ClickUtils;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.utils.ShanyanConfigUtils;

public class QuickLoginActivity extends BaseActivity {


    @BindView(R.id.cb_privacy)
    CheckBox cbPrivacy;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, QuickLoginActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate, because the generated binding looks up required views in
        // the window's decor view and throws if any is missing.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void initData() {
        // The theme is set before openLoginAuth, so the authorization page opens with this
        // configuration; the click listener passed in does nothing.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(ShanyanConfigUtils.getCConfig(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }));
        OneKeyLoginManager.getInstance().openLoginAuth(true, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {

            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_login;
    }

    @OnClick({R.id.img_close, R.id.tv_login, R.id.tv_other})
    public void onViewClicked(View view) {
        // Only tv_login has checks. The privacy checkbox is tested before the double-click guard,
        // so every tap made while it is unchecked shows the toast.
        switch (view.getId()) {
            case R.id.tv_login:
                if (!cbPrivacy.isChecked()) {
                    showToast("请先勾选同意后再登录");
                    return;
                }
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                break;
        }
    }


}
