package com.tencent.rtmp;

/** Plain stand-in for the LiteAV vod player's config (the SDK's player is native Android code only). */
public class TXVodPlayConfig {
    public void setCacheFolderPath(String path) {
    }

    public void setMaxCacheItems(int maxCacheItems) {
    }
}
