package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk), which ships only
 * as a downloaded AAR with native libraries and no Maven name. The carrier sign-in service is not
 * rebuilt: init answers success (code 1022), and openLoginAuth answers on the main thread as the SDK does when the user confirms the
 * auth page: first "auth page opened" (code 1000), then the login token (code 1000), which the
 * app sends to its own backend. The token is "onekey-" plus the phone number of the system
 * property onekey.phone (default 13800000000), the form the backend replacement accepts. An empty
 * onekey.phone stands for a device without a usable number: then the auth page fails to open
 * (a code other than 1000) and no token follows.
 */
public class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitListener listener) {
        handler.post(() -> listener.getInitStatus(1022, json("innerCode", 1022, "innerDesc", "initialised")));
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        String phone = System.getProperty("onekey.phone", "13800000000");
        handler.post(() -> {
            if (phone.isEmpty()) {
                openListener.getOpenLoginAuthStatus(1023, json("innerCode", 1023, "innerDesc", "no phone number available"));
                return;
            }
            openListener.getOpenLoginAuthStatus(1000, json("innerCode", 1000, "innerDesc", "auth page opened"));
            loginListener.getOneKeyLoginStatus(1000, json("token", "onekey-" + phone, "innerCode", 1000));
        });
    }

    private static String json(String key1, Object value1, String key2, Object value2) {
        try {
            return new JSONObject().put(key1, value1).put(key2, value2).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
