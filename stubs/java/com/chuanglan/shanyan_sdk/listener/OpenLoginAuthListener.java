package com.chuanglan.shanyan_sdk.listener;

/** Plain stand-in for the Shanyan one-key login SDK's listener (not served): the auth page opened (code 1000) or not. */
public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
