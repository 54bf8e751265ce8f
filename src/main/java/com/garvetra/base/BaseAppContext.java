/*
 * Keeps the application object in a static field set in onCreate. getInstance returns it anywhere
 * after that, and null before the application has been created. Subclasses may call initTenCentX5,
 * which applies two loader settings to QbSdk and then starts the X5 web environment. Its callback
 * logs whether the view core loaded and turns on WebView contents debugging on API 19 and later.
 */
package com.garvetra.base;

import android.os.Build;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

public class BaseAppContext extends MultiDexApplication {


    private static BaseAppContext appContext;

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = this;
    }

    /**
     * 集成x5内核
     */
    protected void initTenCentX5() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        // The settings are applied before initX5Environment below starts the environment.
        QbSdk.initTbsSettings(map);
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean arg0) {
                //x5内核初始化完成的回调，为true表示x5内核加载成功
                Log.d("app", " onViewInitFinished is " + arg0);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    //开启可调式
                    WebView.setWebContentsDebuggingEnabled(true);

                }
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), cb);

    }


    /**
     * 获取上下文实例
     */
    public static BaseAppContext getInstance() {
        return appContext;
    }


}
