package com.tencent.smtt.export.external.interfaces;

import java.io.InputStream;

/** Plain stand-in for the X5 web view's WebResourceResponse (see com.tencent.smtt.sdk.WebView): the platform one. */
public class WebResourceResponse extends android.webkit.WebResourceResponse {
    public WebResourceResponse(String mimeType, String encoding, InputStream data) {
        super(mimeType, encoding, data);
    }
}
