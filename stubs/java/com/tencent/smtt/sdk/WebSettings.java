package com.tencent.smtt.sdk;

/** Plain stand-in for the X5 web view's WebSettings (see WebView): the platform WebView's settings. */
public class WebSettings {
    private final android.webkit.WebSettings settings;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setJavaScriptEnabled(boolean flag) {
        settings.setJavaScriptEnabled(flag);
    }

    public void setBuiltInZoomControls(boolean enabled) {
        settings.setBuiltInZoomControls(enabled);
    }

    public void setSupportZoom(boolean support) {
        settings.setSupportZoom(support);
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) {
        settings.setJavaScriptCanOpenWindowsAutomatically(flag);
    }

    public void setAllowFileAccess(boolean allow) {
        settings.setAllowFileAccess(allow);
    }

    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        settings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(algorithm.name()));
    }

    public void setUseWideViewPort(boolean use) {
        settings.setUseWideViewPort(use);
    }

    public void setSupportMultipleWindows(boolean support) {
        settings.setSupportMultipleWindows(support);
    }

    public void setMixedContentMode(int mode) {
        settings.setMixedContentMode(mode);
    }

    public void setDomStorageEnabled(boolean flag) {
        settings.setDomStorageEnabled(flag);
    }

    public void setAppCacheEnabled(boolean flag) {
        settings.setAppCacheEnabled(flag);
    }

    public void setDatabaseEnabled(boolean flag) {
        settings.setDatabaseEnabled(flag);
    }

    public void setAppCacheMaxSize(long appCacheMaxSize) {
        settings.setAppCacheMaxSize(appCacheMaxSize);
    }

    public void setAppCachePath(String appCachePath) {
        settings.setAppCachePath(appCachePath);
    }

    public void setGeolocationEnabled(boolean flag) {
        settings.setGeolocationEnabled(flag);
    }

    public void setPluginState(PluginState state) {
        settings.setPluginState(android.webkit.WebSettings.PluginState.valueOf(state.name()));
    }

    public void setRenderPriority(RenderPriority priority) {
        settings.setRenderPriority(android.webkit.WebSettings.RenderPriority.valueOf(priority.name()));
    }

    /**
     * Only NORMAL is defined in this stub, unlike X5's LayoutAlgorithm, which like the platform's
     * also has SINGLE_COLUMN and NARROW_COLUMNS.
     */
    public enum LayoutAlgorithm {
        NORMAL
    }

    /**
     * Only ON_DEMAND here, unlike X5's PluginState, which also has ON and OFF.
     */
    public enum PluginState {
        ON_DEMAND
    }

    /**
     * Only HIGH here, unlike X5's RenderPriority, which also has NORMAL and LOW.
     */
    public enum RenderPriority {
        HIGH
    }
}
