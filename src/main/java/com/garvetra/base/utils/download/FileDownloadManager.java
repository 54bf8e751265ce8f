/*
 * Builds FileDownloader tasks with fixed options and supplies a listener base class that stubs out
 * callbacks many callers ignore. download initialises the library with the given context on every
 * call and returns the configured task. The download runs only once the caller calls start on that
 * task.
 */
package com.garvetra.base.utils.download;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

public class FileDownloadManager {

    private static final String TAG = "FileDownloadManager";
    /**
     * 开始下载
     *
     * @param url  下载任务的下载地址
     * @param path 下载文件所存放的路径
     */
    public static BaseDownloadTask download(Context context,String url,String path,FileDownloadListener listener) {
        // Calling setup here means callers need no separate initialisation step before their first
        // download.
        FileDownloader.setup(context);
        return FileDownloader.getImpl().create(url)
                .setPath(path)
                .setForceReDownload(false)  //不强制重新下载
                .setWifiRequired(false)     //任意网络
                .setAutoRetryTimes(2)
                .setListener(listener);
    }

    /**
     * Subclasses only implement the library's remaining abstract callbacks, such as completion and
     * error; pending and paused are no-ops and warn just logs.
     */
    public static abstract class SimpleDownloadListener extends FileDownloadLargeFileListener {

        @Override
        protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {

        }

        @Override
        protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            LogUtils.e(TAG, "------------warn------------");
        }
    }
}
