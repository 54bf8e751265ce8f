package com.tencent.liteav.demo.superplayer;

/** Plain stand-in for SuperPlayer's model (a Tencent demo module, not served): what to play. */
public class SuperPlayerModel {
    public String url;
}
