package com.tencent.smtt.export.external.interfaces;

/** Plain stand-in for the X5 web view's WebResourceError (see com.tencent.smtt.sdk.WebView). */
public abstract class WebResourceError {
    public abstract int getErrorCode();

    public abstract CharSequence getDescription();
}
