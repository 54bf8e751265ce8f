/*
 * Pairs a media URL with a flag that tells whether it is a video.
 */
package com.cydenex.wanwujie.cport.bean;

public class VideoImgBean {
    public String url;
    public boolean isVideo;
}
