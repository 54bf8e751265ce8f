package com.tencent.qcloud.ugckit.utils;

/**
 * Plain stand-in for UGCKit's TelephonyUtil (a Tencent demo module, not served). Nothing in the
 * app starts the phone listener, so there is none to remove.
 */
public class TelephonyUtil {
    private static final TelephonyUtil INSTANCE = new TelephonyUtil();

    public static TelephonyUtil getInstance() {
        return INSTANCE;
    }

    public void uninitPhoneListener() {
    }

    public interface OnTelephoneListener {
        void onRinging();

        void onOffhook();

        void onIdle();
    }
}
