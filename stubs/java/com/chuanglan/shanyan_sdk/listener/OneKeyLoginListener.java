package com.chuanglan.shanyan_sdk.listener;

/** Plain stand-in for the Shanyan one-key login SDK's listener (not served): the login token (code 1000) or a failure. */
public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
