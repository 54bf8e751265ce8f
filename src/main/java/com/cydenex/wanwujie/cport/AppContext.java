package com.cydenex.wanwujie.cport;

import android.text.TextUtils;
import android.util.Log;

import com.anupcowkur.reservoir.Reservoir;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.cydenex.wanwujie.cport.constant.AppConstants;
import com.cydenex.wanwujie.cport.utils.NetChangeHintHelper;
import com.garvetra.base.BaseAppContext;
import com.garvetra.base.utils.ActivityManager;
import com.garvetra.base.utils.imageloader.ImageLoader;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.qcloud.tuicore.TUILogin;
import com.umeng.socialize.UMShareAPI;

import java.io.IOException;

/**
 * The application: restores the login, watches the network and sets up the SDKs.
 */
public class AppContext extends BaseAppContext {

    /**
     * SDK keys. They are not part of the code; each build supplies its own.
     */
    private static final String SHANYAN_APP_ID = "";
    private static final String UMENG_APP_KEY = "";
    private static final int IM_SDK_APP_ID = 0;

    /**
     * Size of the Reservoir disk cache in bytes.
     */
    private static final long RESERVOIR_SIZE = 10 * 1024 * 1024;

    /**
     * Time until which a new SMS code may not be requested, in epoch milliseconds. Kept in memory
     * only, so it outlives the login screen but not the process.
     */
    private long smsLastTime;

    @Override
    public void onCreate() {
        super.onCreate();
        ActivityManager.getInstance();
        ImageLoader.init(this);
        AppConstants.initApp(this);
        NetChangeHintHelper.Companion.getInstance().addNetObserver();
        try {
            Reservoir.init(this, RESERVOIR_SIZE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileDownloader.setup(this);
        OneKeyLoginManager.getInstance().init(getApplicationContext(), SHANYAN_APP_ID,
                (code, result) -> Log.d("app", "one-key login init " + code + " " + result));
        UMShareAPI.init(this, UMENG_APP_KEY);
        TUILogin.init(this, IM_SDK_APP_ID, null, null);
        initTenCentX5();
    }

    public static AppContext getInstance() {
        return (AppContext) BaseAppContext.getInstance();
    }

    /**
     * Logged in while a token is held; the token is restored at start by AppConstants.initApp.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(AppConstants.User.token);
    }

    public long getSmsLastTime() {
        return smsLastTime;
    }

    public void setSmsLastTime(long smsLastTime) {
        this.smsLastTime = smsLastTime;
    }
}
