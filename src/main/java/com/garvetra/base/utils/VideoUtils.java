/*
 * Plays a video URI in a VideoView as a looping background.
 */
package com.garvetra.base.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

public class VideoUtils {

    /**
     * 循环播放背景视频
     */
    public static void startBgVideo(VideoView view, Context context, String uri) {
        view.setVideoURI(Uri.parse(uri));
        view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping is set here because the MediaPlayer only exists once the video is
                // prepared.
                mp.setLooping(true);
            }
        });
        view.start();
    }
}
