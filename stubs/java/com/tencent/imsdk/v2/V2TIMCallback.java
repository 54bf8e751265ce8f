package com.tencent.imsdk.v2;

/** Plain stand-in for the Tencent IM SDK's callback (the SDK runs only as native Android code). */
public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
