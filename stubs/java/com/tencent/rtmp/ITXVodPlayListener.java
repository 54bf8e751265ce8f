package com.tencent.rtmp;

import android.os.Bundle;

/** Plain stand-in for the LiteAV vod player's listener (the SDK's player is native Android code only). */
public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
