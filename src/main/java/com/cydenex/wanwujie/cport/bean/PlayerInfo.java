/*
 * Groups one Tencent TXVodPlayer with its view, play URL, list position, review status and start
 * flag. It has no methods.
 */
package com.cydenex.wanwujie.cport.bean;

import android.view.View;

import com.tencent.rtmp.TXVodPlayer;

/**
 * 负责单个播放小视频的控制以及缓存的信息
 */
public class PlayerInfo {
    public boolean isBegin;

    public TXVodPlayer vodPlayer;
    public View      playerView;
    public String    playURL;
    public int       pos;
    public int       reviewstatus;//审核状态


}
