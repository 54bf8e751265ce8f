/*
 * Runs the phone-number and SMS-code login screen. Tapping the code button validates the phone and
 * requests an SMS. On success it stores an absolute expiry time in AppContext and starts a
 * one-second Timer countdown on the code button. Tapping login checks the privacy box, the phone
 * format and the code, then posts the login. If the login returns a userId, the screen fetches a
 * user sign, logs into the TUI IM SDK, and finishes whether that IM login succeeds or fails. The
 * countdown state is shared between the UI thread and the Timer thread and is torn down in
 * onPause.
 */
package com.cydenex.wanwujie.cport.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.base.basic.activity.BaseActivity;
import com.garvetra.base.statusbar.StatusBarUtil;
import com.garvetra.base.utils.AntiShakeUtils;
import com.garvetra.base.utils.JudgeInfoUtils;
import com.garvetra.base.utils.system.KeyBoardUtils;
import com.garvetra.base.widget.ClearAbleEditText;
import com.garvetra.base.widget.ToggleEnableButton;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.cydenex.wanwujie.cport.AppContext;
import com.cydenex.wanwujie.cport.MainActivity;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.bean.LoginBean;
import com.cydenex.wanwujie.cport.constant.AppConstants;
import com.cydenex.wanwujie.cport.http.HttpManager;
import com.cydenex.wanwujie.cport.http.RxUtil;
import com.cydenex.wanwujie.cport.http.response.CommonResponse;
import com.cydenex.wanwujie.cport.http.utils.ConverterParamUtils;
import com.cydenex.wanwujie.cport.view.web.WebViewActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends BaseActivity {

    public static void start(Context context){
        context.startActivity(new Intent(context,LoginActivity.class));
    }

    /**
     * These fields are filled by LoginActivity_ViewBinding and are set to null again when it
     * unbinds.
     */
    @BindView(R.id.btn_login)
    ToggleEnableButton btn_login;

    @BindView(R.id.et_phone)
    ClearAbleEditText etPhone;

    @BindView(R.id.et_verify)
    ClearAbleEditText et_verify;

    @BindView(R.id.layout_verify)
    LinearLayout layout_verify;

    @BindView(R.id.cb_privacy)
    CheckBox cbPrivacy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        // The phone field recolours itself on focus, while the code field recolours its wrapping
        // layout_verify instead.
        etPhone.setOnFocusChangeListener((view, b) -> {
            if (b){
                etPhone.setBackgroundResource(R.drawable.shape_9a9dbf_4dp);
            }else {
                etPhone.setBackgroundResource(R.drawable.shape_e4e6f2_4dp);
            }
        });
        et_verify.setOnFocusChangeListener((view, b) -> {
            if (b){
                layout_verify.setBackgroundResource(R.drawable.shape_9a9dbf_4dp);
            }else {
                layout_verify.setBackgroundResource(R.drawable.shape_e4e6f2_4dp);
            }
        });
        // The pattern accepts one or more characters with no dot. For example, "13800000000"
        // matches, but "" and "1.5" do not.
        btn_login.checkRegex(etPhone,"^[^.]+$").checkRegex(et_verify,"^[^.]+$");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The check runs only on ACTION_DOWN, and super is called on every path, so touches are
        // still delivered after the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideSoftKeyBoard(v, ev)) {
                KeyBoardUtils.hideSoftKeyBoard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 登录
     */
    private void login(){
        // Both inputs are trimmed, so surrounding spaces typed by the user are never sent.
        Map<String,Object> map = new HashMap<>();
        map.put("account",etPhone.getText().toString().trim());
        map.put("code",et_verify.getText().toString().trim());
        map.put("loginType", "1");
        map.put("platformEnum", "ANDROID");
        HttpManager.getInstance().getApiService().login(ConverterParamUtils.postRequest(map)).compose(RxUtil.rxSchedulerHelper()).subscribe(new CommonResponse<LoginBean>(this,false) {
            @Override
            public void onSuccess_(LoginBean bean) {
                // The token and the userId are each stored only when non-empty, and getSign runs
                // only when a userId is present. A reply without a userId therefore leaves this
                // screen open.
                if (bean==null) return;
                if (!TextUtils.isEmpty(bean.token))AppConstants.User.initToken(bean.token);
                if (!TextUtils.isEmpty(bean.userId)){
                    AppConstants.User.initUserId(bean.userId);
                    getSign(bean.userId);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Decremented on the Timer thread and read by showSmsCode on the UI thread.
     */
    long smsSecondsLeft ;
    Timer timer;
    TimerTask timerTask;

    /**
     * 获取验证码
     */
    private void postVerifyCode(){
        Map<String,Object> map = new HashMap<>();
        map.put("phone", etPhone.getText().toString().trim());
        HttpManager.getInstance().getApiService().sendSms(ConverterParamUtils.postRequest(map)).compose(RxUtil.rxSchedulerHelper()).subscribe(new CommonResponse<Object>(this,true) {
            @Override
            public void onSuccess_(Object bean) {
                showToast("发送成功");
                // Saves the expiry time, not a duration. startTimeTask turns it back into seconds,
                // so a request sent now yields about 60.
                AppContext.getInstance().setSmsLastTime(System.currentTimeMillis()+60*1000);
                startTimeTask();
            }
            @Override
            public void onError(int code, String msg) {
                // On failure the code button goes back to its enabled default state.
                resetSmsCode();
            }
        });
    }

    /**
     * 获取用户sign
     */
    private void getSign(String userId){
        // The sign request sends no userId. The userId captured from login is paired with the
        // returned sign only for TUILogin.
        HttpManager.getInstance().getApiService().genUserSign().compose(RxUtil.rxSchedulerHelper()).subscribe(new CommonResponse<LoginBean>(this,true) {
            @Override
            public void onSuccess_(LoginBean bean) {
                if (bean!=null&&!TextUtils.isEmpty(bean.userSign)){
                    // finish is called from both IM callbacks, so the screen closes once the IM
                    // login attempt ends, whatever its result. If no sign is returned, the screen
                    // stays open.
                    TUILogin.login(userId,bean.userSign, new V2TIMCallback() {
                        @Override
                        public void onError(final int code, final String desc) {
                            finish();
                        }

                        @Override
                        public void onSuccess() {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }


    @OnClick({R.id.tv_code, R.id.btn_login,R.id.img_close,R.id.txt_user_agreement,R.id.txt_privacy})
    public void onViewClicked(View view) {
        // Handles only the five ids listed in @OnClick, each of them wired by the binding class.
        switch (view.getId()) {
            case R.id.txt_user_agreement:
                WebViewActivity.start(this,"用户协议","http://static.app.example/agreement/user.html");
                break;
            case R.id.txt_privacy:
                WebViewActivity.start(this,"隐私政策","http://static.app.example/agreement/privacy.html");
                break;
            case R.id.tv_code:
                // Sending a code only requires a non-empty phone. The stricter format check
                // happens only at login.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showToast("请输入手机号");
                    return;
                }
                postVerifyCode();
                break;
            case R.id.img_close:
                // Closing skips login by opening MainActivity and finishing this screen.
                startActivity(new Intent(this,MainActivity.class));
                finish();
                break;
            case R.id.btn_login:
                // The checks run in this order: privacy box, repeat-click filter, phone format,
                // then code. Unchecked-box taps therefore toast before the repeat-click filter is
                // consulted.
                if (!cbPrivacy.isChecked()){
                    showToast("请先勾选同意后再登录");
                    return;
                }
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                if (!JudgeInfoUtils.isMobilePhoneVerify(etPhone.getText().toString().trim())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(et_verify.getText().toString().trim())) {
                    showToast("请输入验证码");
                    return;
                }
                login();
                break;
        }
    }


    @Override
    protected void onPause() {
        // The countdown is stopped and the button re-enabled whenever the screen pauses. The
        // expiry kept in AppContext is not cleared here.
        super.onPause();
        finishTimeTask();
        resetSmsCode();
    }

    private void showSmsCode() {
        // Timer callbacks can arrive after unbind has nulled mTvCode, so the null check returns
        // early.
        if (mTvCode == null) return;
        mTvCode.setEnabled(false);
        mTvCode.setTextColor(getResources().getColor(R.color.color_999999));
        // For example, with 59 seconds left the button reads "59s".
        mTvCode.setText(String.format("%ss", smsSecondsLeft));
    }

    private void resetSmsCode() {
        if (mTvCode == null) return;
        mTvCode.setEnabled(true);
        mTvCode.setTextColor(Color.parseColor("#E46C65"));
        mTvCode.setText("获取验证码");
    }

    @BindView(R.id.tv_code)
    TextView mTvCode;

    public void startTimeTask() {
        // Any running countdown is cancelled first, so two tasks never decrement smsSecondsLeft
        // together.
        if (timerTask != null) {
            finishTimeTask();
        }
        // Integer division rounds down. For example, 59,999 ms left gives 59.
        smsSecondsLeft = (AppContext.getInstance().getSmsLastTime() - System.currentTimeMillis()) / 1000;
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The task runs at once and then every second. Starting from 60, it shows 59s
                // through 1s, and the run after "1s" stops the timer and resets the button, about
                // 59 seconds after the start.
                if (smsSecondsLeft>1){
                    smsSecondsLeft--;
                    runOnUiThread(()-> showSmsCode());
                }else {
                    // This call comes from the Timer thread inside the task itself, while onPause
                    // calls the same method from the UI thread.
                    finishTimeTask();
                    runOnUiThread(()->resetSmsCode());
                }
            }
        };
        timer = new Timer();
        // A fresh Timer is created on each start, because a cancelled Timer cannot schedule again.
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Synchronized because both the UI thread and the Timer thread call it. Nulling the fields
     * makes repeated calls do nothing.
     */
    private synchronized void finishTimeTask(){
        if (timerTask!=null){
            timerTask.cancel();
            timerTask = null;
        }
        if (timer!=null){
            timer.cancel();
            timer = null;
        }
    }
}
