/*
 * Forwards a MediaPlayer completion event to FindNearbyFragment.onVideoCompletion. It passes one
 * row's replay layout, play icon, cover, player and adapter position, so a single shared handler
 * on the fragment can update the row whose video finished. Every field is final and set only in
 * the constructor.
 */
package com.cydenex.wanwujie.cport.ui.fragment.find;

import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

public final class FindNearbyCompletionListener implements MediaPlayer.OnCompletionListener {

    // Fields needed for the callback
    public final FindNearbyFragment fragment;
    public final LinearLayout replayLayout;
    public final ImageView playView;
    public final ImageView coverView;
    public final VideoView playerView;
    /**
     * Position fixed at construction. A new listener is needed if the views are bound to another
     * row.
     */
    public final int position;

    // Constructor
    public FindNearbyCompletionListener(
            FindNearbyFragment fragment,
            LinearLayout replayLayout,
            ImageView playView,
            ImageView coverView,
            VideoView playerView,
            int position) {
        this.fragment = fragment;
        this.replayLayout = replayLayout;
        this.playView = playView;
        this.coverView = coverView;
        this.playerView = playerView;
        this.position = position;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Delegates to the fragment's video completion handler
        fragment.onVideoCompletion(
                replayLayout,
                playView,
                coverView,
                playerView,
                position,
                mp);
    }

}
