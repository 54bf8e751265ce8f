package com.umeng.socialize.media;

import android.content.Context;

/** Plain stand-in for Umeng share's emoji image (com.umeng.umsdk:share-core is not served). */
public class UMEmoji extends BaseMediaObject {
    public UMEmoji(Context context, String url) {
        super(url);
    }
}
