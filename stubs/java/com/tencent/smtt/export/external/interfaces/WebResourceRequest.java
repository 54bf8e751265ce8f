package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

/** Plain stand-in for the X5 web view's WebResourceRequest (see com.tencent.smtt.sdk.WebView). */
public interface WebResourceRequest {
    Uri getUrl();
}
