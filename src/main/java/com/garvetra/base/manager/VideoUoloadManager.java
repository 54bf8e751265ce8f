package com.garvetra.base.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.qcloud.ugckit.module.upload.TXUGCPublishTypeDef;

import java.io.File;

/**
 * Publishes a recorded video with its cover and reports a TXPublishResult on the main thread.
 * There is no video cloud to send it to, so the published video is the recorded file itself: the
 * result succeeds when the file exists and carries the cover as its file path, which
 * ImageLoader.loadImage hands to loadLocalImage.
 */
public class VideoUoloadManager {

    private final String mVideoPath;
    private final String mCoverPath;
    private final PublishResultListener mListener;

    public VideoUoloadManager(Context context, String videoPath, String coverPath, PublishResultListener listener) {
        this.mVideoPath = videoPath;
        this.mCoverPath = coverPath;
        this.mListener = listener;
    }

    public void upload() {
        TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
        if (!TextUtils.isEmpty(mVideoPath) && new File(mVideoPath).isFile()) {
            result.retCode = 0;
            result.descMsg = "";
            result.coverURL = TextUtils.isEmpty(mCoverPath) ? "" : mCoverPath;
        } else {
            result.retCode = -1;
            result.descMsg = "视频文件不存在";
        }
        new Handler(Looper.getMainLooper()).post(() -> mListener.publishResult(result));
    }

    public interface PublishResultListener {
        void publishResult(TXUGCPublishTypeDef.TXPublishResult result);
    }
}
