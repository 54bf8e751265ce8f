package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * Plain stand-in for the X5 SDK's QbSdk (see WebView). There is no X5 core to load or download:
 * initialisation reports, on the main thread, that the core step finished and that the X5 core
 * did not load (false), so the web views run on the system WebView.
 */
public class QbSdk {
    public static void initTbsSettings(Map<String, Object> settings) {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        });
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }
}
