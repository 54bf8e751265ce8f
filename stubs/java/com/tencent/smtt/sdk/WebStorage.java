package com.tencent.smtt.sdk;

/** Plain stand-in for the X5 web view's WebStorage (see WebView). */
public class WebStorage {
    public interface QuotaUpdater {
        void updateQuota(long newQuota);
    }
}
