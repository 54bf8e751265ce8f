package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMCallback;

/**
 * Plain stand-in for TUICore's TUILogin (Tencent IM UI kit), which no Maven repository serves
 * and whose IM SDK runs only as native Android code. The IM service is not rebuilt: init keeps the
 * application context (TUICore's helpers use it), and logging in answers success on the main
 * thread, as the service does for a valid user sig. The SDK config and listener (passed as null
 * by the app) are not kept.
 */
public class TUILogin {
    private static Context appContext;

    public static void init(Context context, int sdkAppId, Object config, Object listener) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void login(String userId, String userSig, V2TIMCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onSuccess);
    }
}
