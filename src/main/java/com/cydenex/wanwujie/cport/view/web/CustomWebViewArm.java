/*
 * Callbacks that CustomWebView sends to its host. onPageFinished is called once load progress
 * passes 60, onReceivedError for filtered page failures, and stopRecodeAudio when the view
 * detaches.
 */
package com.cydenex.wanwujie.cport.view.web;

public interface CustomWebViewArm {
    void checkRecodeAudioPermissions();

    void stopRecodeAudio();
    void checkCalendarPermissions();

    void showShareBtn(int show);
    void onPageFinished();
    void completeWithDrawTask();
    /**
     * 下载apk
     */

    void downloadApk(String apkUrl);
    void loadUrl(String url);
    /**
     * 页面加载失败
     */
    void onReceivedError(String url, String description, String errorCode);

}
