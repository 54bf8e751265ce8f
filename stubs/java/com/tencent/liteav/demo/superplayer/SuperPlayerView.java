package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Plain stand-in for SuperPlayer's view (a Tencent demo module, not served, built on the LiteAV
 * player whose code is native for Android ABIs only). The video service is not rebuilt: the view
 * decodes nothing and only keeps the player's state (playing, paused, ended) and its mode
 * (window, full screen, floating) as the controls change them.
 */
public class SuperPlayerView extends RelativeLayout {
    public final FullScreenPlayer mFullScreenPlayer;
    private SuperPlayerDef.PlayerState playerState = SuperPlayerDef.PlayerState.END;
    private SuperPlayerDef.PlayerMode playerMode = SuperPlayerDef.PlayerMode.WINDOW;

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFullScreenPlayer = new FullScreenPlayer(context);
        mFullScreenPlayer.setVisibility(GONE);
        addView(mFullScreenPlayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return playerState;
    }

    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return playerMode;
    }

    public void switchPlayMode(SuperPlayerDef.PlayerMode mode) {
        playerMode = mode;
        mFullScreenPlayer.setVisibility(mode == SuperPlayerDef.PlayerMode.FULLSCREEN ? VISIBLE : GONE);
    }

    public void playWithModel(SuperPlayerModel model) {
        playerState = SuperPlayerDef.PlayerState.PLAYING;
    }

    public void onResume() {
        if (playerState == SuperPlayerDef.PlayerState.PAUSE) {
            playerState = SuperPlayerDef.PlayerState.PLAYING;
        }
    }

    public void onPause() {
        if (playerState == SuperPlayerDef.PlayerState.PLAYING) {
            playerState = SuperPlayerDef.PlayerState.PAUSE;
        }
    }

    public void release() {
        playerState = SuperPlayerDef.PlayerState.END;
    }

    public void resetPlayer() {
        playerState = SuperPlayerDef.PlayerState.END;
        switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
    }

    /** The full-screen controls, with the danmaku toggle the app hides. */
    public static class FullScreenPlayer extends FrameLayout {
        public final View ll_superplayer_iv_danmuku;

        FullScreenPlayer(Context context) {
            super(context);
            ll_superplayer_iv_danmuku = new View(context);
            addView(ll_superplayer_iv_danmuku);
        }
    }
}
