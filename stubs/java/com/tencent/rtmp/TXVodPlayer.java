package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Plain stand-in for the LiteAV vod player (com.tencent.liteav:LiteAVSDK_Professional is served,
 * but its player loads native libraries built for Android ABIs only). The video service is not
 * rebuilt: it decodes nothing, but walks through the player's states and reports them to the
 * listener on the main thread, as the SDK does: startPlay prepares (event 2013, or play begin
 * 2004 with auto-play), resume of a prepared player begins playing (2004). No frame is ever
 * rendered, so there is no first-frame event and the video height stays 0.
 */
public class TXVodPlayer {
    private static final int PLAY_EVT_PLAY_BEGIN = 2004;
    private static final int PLAY_EVT_VOD_PLAY_PREPARED = 2013;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private boolean autoPlay = true;
    private boolean prepared;
    private boolean playing;
    private int session;

    public TXVodPlayer(Context context) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setRenderMode(int mode) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXVodPlayConfig config) {
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setMute(boolean mute) {
    }

    public int getHeight() {
        return 0;
    }

    public int startPlay(String playUrl) {
        int current = ++session;
        prepared = false;
        playing = false;
        handler.post(() -> {
            if (current == session) {
                prepared = true;
                if (autoPlay) {
                    resume();
                } else {
                    report(current, PLAY_EVT_VOD_PLAY_PREPARED);
                }
            }
        });
        return 0;
    }

    public void resume() {
        if (prepared && !playing) {
            playing = true;
            int current = session;
            handler.post(() -> report(current, PLAY_EVT_PLAY_BEGIN));
        }
    }

    public void pause() {
        playing = false;
    }

    public void seek(int time) {
    }

    public int stopPlay(boolean isNeedClearLastImg) {
        session++;
        prepared = false;
        playing = false;
        return 0;
    }

    private void report(int current, int event) {
        if (current == session && listener != null) {
            listener.onPlayEvent(this, event, new Bundle());
        }
    }
}
