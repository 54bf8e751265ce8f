package com.umeng.socialize.media;

/** Plain stand-in for Umeng share's music link (com.umeng.umsdk:share-core is not served). */
public class UMusic extends BaseMediaObject {
    private String targetUrl;

    public UMusic(String url) {
        super(url);
    }

    public void setmTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    @Override
    public String toString() {
        return super.toString() + " -> " + targetUrl;
    }
}
