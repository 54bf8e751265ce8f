package com.tencent.qcloud.tuicore;

import android.os.Bundle;
import android.util.Log;

/**
 * Plain stand-in for TUICore (Tencent IM UI kit), which no Maven repository serves. The chat
 * screens it would open by name are part of the IM service, which is not rebuilt: the request is
 * logged.
 */
public class TUICore {
    public static void startActivity(String activityName, Bundle param) {
        Log.i("TUICore", "startActivity " + activityName + " " + param);
    }
}
