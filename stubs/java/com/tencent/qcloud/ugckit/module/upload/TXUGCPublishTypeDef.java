package com.tencent.qcloud.ugckit.module.upload;

/** Plain stand-in for UGCKit's TXUGCPublishTypeDef (a Tencent demo module, not served). */
public class TXUGCPublishTypeDef {
    /** The outcome of a video upload: retCode 0 is success. */
    public static class TXPublishResult {
        public int retCode;
        public String descMsg;
        public String coverURL;
    }
}
