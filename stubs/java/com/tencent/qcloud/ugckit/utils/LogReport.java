package com.tencent.qcloud.ugckit.utils;

import android.util.Log;

/** Plain stand-in for UGCKit's LogReport (a Tencent demo module, not served): play reports are logged. */
public class LogReport {
    private static final LogReport INSTANCE = new LogReport();

    public static LogReport getInstance() {
        return INSTANCE;
    }

    public void reportVodPlaySucc(int event) {
        Log.d("LogReport", "vod play success, event " + event);
    }
}
