/*
 * Implements every CustomWebViewArm method with an empty body. Passing an instance to
 * CustomWebView.setCustomWebViewArm satisfies the non-null checks there, but its page-finish,
 * error and audio-stop calls then have no effect.
 */
package com.cydenex.wanwujie.cport.view.web;

public class CustomWebViewArmImpl implements CustomWebViewArm {

    @Override
    public void checkRecodeAudioPermissions() {

    }

    @Override
    public void loadUrl(String url) {

    }

    @Override
    public void onReceivedError(String url, String description, String errorCode) {

    }

    @Override
    public void downloadApk(String apkUrl) {

    }

    @Override
    public void stopRecodeAudio() {

    }

    @Override
    public void checkCalendarPermissions() {

    }

    @Override
    public void showShareBtn(int showShare) {
    }

    @Override
    public void completeWithDrawTask() {

    }
    @Override
    public void onPageFinished() {

    }
}
