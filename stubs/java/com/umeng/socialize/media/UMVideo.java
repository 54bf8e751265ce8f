package com.umeng.socialize.media;

/** Plain stand-in for Umeng share's video link (com.umeng.umsdk:share-core is not served). */
public class UMVideo extends BaseMediaObject {
    public UMVideo(String url) {
        super(url);
    }
}
