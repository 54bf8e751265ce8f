package com.umeng.socialize.media;

/** Plain stand-in for Umeng share's QQ mini program card (com.umeng.umsdk:share-core is not served). */
public class UMQQMini extends BaseMediaObject {
    private String miniAppId;
    private String path;

    public UMQQMini(String url) {
        super(url);
    }

    public void setMiniAppId(String miniAppId) {
        this.miniAppId = miniAppId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return super.toString() + " mini " + miniAppId + ":" + path;
    }
}
