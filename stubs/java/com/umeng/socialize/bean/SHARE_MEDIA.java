package com.umeng.socialize.bean;

/** Plain stand-in for Umeng share's platforms (com.umeng.umsdk:share-core is not served). */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
