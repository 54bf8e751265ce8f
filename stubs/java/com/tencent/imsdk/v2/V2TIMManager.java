package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

/**
 * Plain stand-in for the Tencent IM SDK's V2TIMManager (com.tencent.imsdk:imsdk is served, but its
 * libImSDK.so exists only for Android ABIs). The IM service is not rebuilt: joining a group
 * answers success on the main thread, as the service does for an open public group.
 */
public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onSuccess);
    }
}
