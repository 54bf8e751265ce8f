package com.tencent.liteav.demo.superplayer;

/** Plain stand-in for SuperPlayer's definitions (a Tencent demo module, not served). */
public class SuperPlayerDef {
    public enum PlayerState {
        PLAYING, PAUSE, END
    }

    public enum PlayerMode {
        WINDOW, FULLSCREEN, FLOAT
    }
}
