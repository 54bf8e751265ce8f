/*
 * Runs phone-number one-key login. goLogin shows a loading dialog, configures the
 * OneKeyLoginManager authorization page and opens it. On success, it passes the returned token to
 * login, which exchanges it with the server for the app's token and user id. Once a user id is
 * stored, getSign fetches a user signature and logs into Tencent IM with it. Any result other than
 * the normal authorization code falls back to LoginActivity.
 */
package com.cydenex.wanwujie.cport.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.garvetra.base.widget.load.LoadingDialog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.cydenex.wanwujie.cport.bean.LoginBean;
import com.cydenex.wanwujie.cport.constant.AppConstants;
import com.cydenex.wanwujie.cport.http.HttpManager;
import com.cydenex.wanwujie.cport.http.RxUtil;
import com.cydenex.wanwujie.cport.http.response.CommonResponse;
import com.cydenex.wanwujie.cport.http.utils.ConverterParamUtils;
import com.cydenex.wanwujie.cport.ui.activity.LoginActivity;
import com.cydenex.wanwujie.cport.ui.activity.VideoIntroActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginUtils {
    /**
     * Shared by all goLogin calls. A dialog that is still showing is cancelled before a new one
     * replaces this reference.
     */
    private static LoadingDialog loadingDialog;

    public static void goLogin(Activity context){
        // With a null activity no dialog is shown, but the authorization page is still configured
        // and opened.
        if(context != null){
            if(loadingDialog != null && loadingDialog.isShowing()){
                loadingDialog.cancel();
            }
            loadingDialog = new LoadingDialog(context, "");
            loadingDialog.showLoading();
        }
        //设置授权界面样式
        OneKeyLoginManager.getInstance().setAuthThemeConfig(ShanyanConfigUtils.getCConfig(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.start(context);
            }
        }));
        //调起授权页面
        OneKeyLoginManager.getInstance().openLoginAuth(true, (code, result) -> {
            if(code != VideoIntroActivity.AUTH_NORMAL){
                LoginActivity.start(context);
            }
            if(loadingDialog != null && loadingDialog.isShowing()){
                loadingDialog.cancel();
            }
        },(code, result) -> {
            // Only a normal result is parsed; its "token" field becomes the account sent to login.
            // A malformed payload throws inside the try block, the error is printed, and login
            // never runs.
            if(code == VideoIntroActivity.AUTH_NORMAL){
                try {
                    JSONObject json = new JSONObject(result);
                    String token = json.optString("token");
                    login(context, token);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts the token as the account, with loginType "3" and platform "ANDROID".
     */
    public static void login(Context context, String token){
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("account", token);
        paramMap.put("loginType", "3");
        paramMap.put("platformEnum", "ANDROID");
        HttpManager.getInstance().getApiService().login(ConverterParamUtils.postRequest(paramMap))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<LoginBean>(context, true){
                    @Override
                    public void onSuccess_(LoginBean result) {
                        // The token and the user id are stored independently, each only when
                        // non-empty. The IM sign-in chain starts only after a user id exists,
                        // because getSign passes it on.
                        if(result != null){
                            if(!TextUtils.isEmpty(result.token)){
                                AppConstants.User.initToken(result.token);
                            }
                            if(!TextUtils.isEmpty(result.userId)){
                                AppConstants.User.initUserId(result.userId);
                                getSign(context, result.userId);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    /**
     * Requests a user signature. Only a non-empty signature triggers TUILogin.login, which uses
     * the same userId just stored.
     */
    private static void getSign(Context context, String userId){
        HttpManager.getInstance().getApiService().genUserSign()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<LoginBean>(context, false){
                    @Override
                    public void onSuccess_(LoginBean result) {
                        if(result != null && !TextUtils.isEmpty(result.userSign)){
                            //调用IM登录
                            TUILogin.login(userId, result.userSign, new V2TIMCallback() {
                                @Override
                                public void onSuccess() {
                                }
                                @Override
                                public void onError(final int code, final String desc) {
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }
}
