package com.chuanglan.shanyan_sdk.listener;

/** Plain stand-in for the Shanyan one-key login SDK's listener (not served): the SDK initialised (code 1022) or not. */
public interface InitListener {
    void getInitStatus(int code, String result);
}
