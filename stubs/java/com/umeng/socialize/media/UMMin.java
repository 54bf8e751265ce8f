package com.umeng.socialize.media;

/** Plain stand-in for Umeng share's WeChat mini program card (com.umeng.umsdk:share-core is not served). */
public class UMMin extends BaseMediaObject {
    private String path;
    private String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return super.toString() + " mini " + userName + ":" + path;
    }
}
