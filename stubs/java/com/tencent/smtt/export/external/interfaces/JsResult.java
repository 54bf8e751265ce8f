package com.tencent.smtt.export.external.interfaces;

/** Plain stand-in for the X5 web view's JsResult (see com.tencent.smtt.sdk.WebView): the page's dialog answer. */
public interface JsResult {
    void confirm();
}
