package com.tencent.smtt.sdk;

/** Plain stand-in for the X5 web view's ValueCallback (see WebView): the answer to a file chooser. */
public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
