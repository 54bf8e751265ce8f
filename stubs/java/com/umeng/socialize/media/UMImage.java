package com.umeng.socialize.media;

import android.content.Context;

/** Plain stand-in for Umeng share's image (not served): a drawable resource or an image URL. */
public class UMImage extends BaseMediaObject {
    public UMImage(Context context, int resId) {
        super("res:" + resId);
    }

    public UMImage(Context context, String url) {
        super(url);
    }
}
