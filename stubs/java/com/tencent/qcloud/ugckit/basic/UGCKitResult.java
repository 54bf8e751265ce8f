package com.tencent.qcloud.ugckit.basic;

import java.io.Serializable;

/** Plain stand-in for UGCKit's UGCKitResult (a Tencent demo module, not served): a recorded video. */
public class UGCKitResult implements Serializable {
    public String outputPath;
    public String coverPath;
    public long duration;
}
