package com.cydenex.wanwujie.cport.view.web;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.orhanobut.logger.Logger;
import com.garvetra.base.utils.ActivityManager;
import com.garvetra.base.utils.EmptyUtil;
import com.garvetra.base.utils.Event;
import com.garvetra.base.utils.EventBusUtil;
import com.garvetra.base.utils.StringUtils;
import com.garvetra.base.utils.UiUtil;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.utils.WebViewUtils;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CustomWebView extends WebView {
    private static final int LOGIN_REQUEST_CODE = 100;
    // 加载初始化的进度
    private static final int PROGRESS_HEIGHT = 2;
    private static final int MAX_PROGRESS = 100;
    /**
     * Progress runs from 0 to 100. Every update above 60 calls mCustomWebViewArm.onPageFinished,
     * so the arm can be notified several times for one page, for example at 70, 85 and 100.
     */
    private static final int SHOW_LOAD_PROGRESS = 60;
    // 加载H5页面的错误监听器
    private onLoadErrorListener mOnLoadErrorListener;
    // 网页状态回调
    private TitleOnListener mOnTitleListener;
    // 加载H5开始的监听器
    private onLoadStartListener mOnLoadStartListener;
    //页面加载完成监听器
    private OnLoadFinishListener onLoadFinishListener;
    // WebView 进度条
    private ProgressBar mProgressbar;
    private String mTitle;
    // 本地相册图片选择回调
    private ValueCallback<Uri> mValueCallback;
    private ValueCallback<Uri[]> mValueCallback2;
    private OnPickPicListener mOnPickPicListener;
    // Fragment
    private FragmentActivity mActivity;
    //是否隐藏关闭按钮
    private HideCloseListener mHideClose;
    private Context mContext;
    private String shareType;
    private String mReturnUrl = null;
    // 从URL中解析出的参数
    private JSONObject mParams = null;

    /**
     * Passes through the two-argument constructor to the three-argument one, so init runs once for
     * each instance.
     */
    public CustomWebView(Context context) {
        this(context, null);
    }

    /**
     * 本地相册图片选择回调
     */
    public interface OnPickPicListener {
        /**
         * isShowFileChooser is true when the callback comes from onShowFileChooser and expects
         * Uri[]. It is false when it comes from the openFileChooser variants and expects a single
         * Uri, which tells the receiver how to complete it.
         */
        void onPickPic(ValueCallback callback, boolean isShowFileChooser);
    }

    private final int CHOOSE = 100;
    private final int CHOOSE_ANDROID_5 = 200;

    // H5接口
    private CustomWebViewArm mCustomWebViewArm;


    public CustomWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // 隐藏关闭文字
    public interface HideCloseListener {
        /**
         * Receives true after a page finishes with no back history, and false when the view can go
         * back.
         */
        void setHideClose(boolean isShow);
    }

    /**
     * 加载 H5 失败监听
     */
    public interface onLoadErrorListener {
        void onLoadError();
    }

    /**
     * 加载 H5 失败监听
     */
    public void setOnLoadErrorListener(onLoadErrorListener mOnLoadErrorListener) {
        this.mOnLoadErrorListener = mOnLoadErrorListener;
    }

    /**
     * 开始加载 H5 监听
     */
    public void setOnLoadStartListener(onLoadStartListener mOnLoadStartListener) {
        this.mOnLoadStartListener = mOnLoadStartListener;
    }

    public void setOnLoadFinishListener(OnLoadFinishListener finishLoadListener) {
        this.onLoadFinishListener = finishLoadListener;
    }

    /**
     * 开始加载 H5 监听
     */
    public interface onLoadStartListener {
        void onLoadStart();
    }
    public interface OnLoadFinishListener {
        void onLoadFinish();
    }

    /**
     * 标题回调
     */
    public interface TitleOnListener {
        void setWebViewTitle(String title);
    }

    /**
     * 标题回调
     */
    public void setOnWebTitle(TitleOnListener mTitle) {
        this.mOnTitleListener = mTitle;
    }

    /**
     * 本地相册图片选择回调
     */
    public void setOnPickPicListener(OnPickPicListener mOnPickPicListener) {
        this.mOnPickPicListener = mOnPickPicListener;
    }

    /**
     * 是否显示关闭
     */
    public void setHideClose(HideCloseListener mHideClose) {
        this.mHideClose = mHideClose;
    }

    /**
     * 具体 H5 接口回调
     */
    public void setCustomWebViewArm(CustomWebViewArm customWebViewArm) {
        this.mCustomWebViewArm = customWebViewArm;
    }


    /**
     * getId here sees only an id read from the layout attributes, so the progress bar is added
     * only when the view is inflated with id R.id.webview; a view created in code has no id yet.
     * The bar is PROGRESS_HEIGHT dp tall, converted to pixels.
     */
    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        if (getId() == R.id.webview) {
            mProgressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            mProgressbar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.progress_bar_gradient));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, UiUtil.dip2px(PROGRESS_HEIGHT));
            addView(mProgressbar, params);
        }
        init();
    }

    @JavascriptInterface
    private void init() {
        if (getContext() instanceof FragmentActivity) {
            mActivity = (FragmentActivity) getContext();
        }
        // 设置WebView基本信息
        WebViewUtils.setWebViewSetting(this);
        //JS通信接口
        addJavascriptInterface(new AndroidJsMethod(mActivity, this), "egjerJsInterface");//原生
        setWebViewClient(mWebViewClient);
        setWebChromeClient(new MyWebChromeClient());
        // Remote content debugging is turned on only when the app is flagged debuggable and the
        // platform is KitKat or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    public void setContext(FragmentActivity context) {
        // A null argument is ignored, so any activity already held is kept.
        if (context == null) {
            return;
        }
        mActivity = context;
    }

    /**
     * Both onReceivedError signatures feed onPageError, with the error code turned into text. The
     * page callbacks below notify the listeners set through the public setters.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            onPageError(failingUrl, description, String.valueOf(errorCode));
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // This URL can belong to a sub-resource such as an image or script rather than the
            // page itself; onPageError filters those out.
            String url = request.getUrl().toString();//访问的url
            String description = error.getDescription().toString();//加载失败的错误描述
            int errorCode = error.getErrorCode();//加载失败的错误码
            onPageError(url, description, String.valueOf(errorCode));
        }


        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("copy://")) {
                String substring = caseParameter(url);
                switch (substring) {
                    case "copy://goBack":
                        if (EmptyUtil.isNotEmpty(mActivity)) {
                            mActivity.finish();
                        }
                        break;
                    case "copy://goHome":
                        goHome();
                        break;
                    default:
                        break;
                }
                return true;  //返回true说明自己处理url，系统就不会处理了
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        private void goHome() {
            // Asks ActivityManager to keep only the activity named MainActivity, then posts an
            // Event with code 65560 through EventBusUtil.
            ActivityManager.getInstance().onlySaveOneActivity("MainActivity");
            EventBusUtil.sendEvent(new Event<>(65560));
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            if (mOnLoadStartListener != null) {
                mOnLoadStartListener.onLoadStart();
            }
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            // On finish the order is: title from the page, then close-button state from the
            // history, then the finish listener, then the superclass.
            if (mOnTitleListener != null) {
                mOnTitleListener.setWebViewTitle(webView.getTitle());
            }
            if (mHideClose != null) {
                if (webView.canGoBack()) {
                    mHideClose.setHideClose(false);
                } else {
                    mHideClose.setHideClose(true);
                }
            }
            if(onLoadFinishListener != null){
                onLoadFinishListener.onLoadFinish();
            }
            super.onPageFinished(webView, s);
        }
    };


    /**
     * 页面加载失败，过滤资源类URL后回调
     */
    private void onPageError(String url, String description, String errorCode) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.endsWith("jpg") && !url.endsWith("jpeg") && !url.endsWith("png") && !url.endsWith("js") && !url.endsWith("php") && !url.endsWith("receive") && !url.endsWith("css") && !url.endsWith("gif") && !url.endsWith("app/log") && url.startsWith("http")) {
                if (url.indexOf("?") > 0) {
                    url = url.substring(0, url.indexOf("?"));
                }
                if (!TextUtils.isEmpty(url)) {
                    if (!url.endsWith("jpg") && !url.endsWith("jpeg") && !url.endsWith("png") && !url.endsWith("js") && !url.endsWith("php") && !url.endsWith("receive") && !url.endsWith("css") && !url.endsWith("gif") && !url.endsWith("app/log") && url.startsWith("http")) {
                        if (mOnLoadErrorListener != null) {
                            mOnLoadErrorListener.onLoadError();
                        }
                        if (EmptyUtil.isNotEmpty(mCustomWebViewArm)) {
                            mCustomWebViewArm.onReceivedError(url, description, errorCode);
                        }

                    }
                }
            }
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // The alert is confirmed at once in both branches. With no activity, returning true
            // tells the engine the alert was handled; otherwise the superclass decides.
            if (mActivity == null) {
                result.confirm();
                return true;
            }
            result.confirm();
            return super.onJsAlert(view, url, message, result);
        }

        /**
         * progress
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress > SHOW_LOAD_PROGRESS) {
                if (mCustomWebViewArm != null) {
                    mCustomWebViewArm.onPageFinished();
                }
            }

            // The bar exists only for the R.id.webview case. It is shown for any value below 100
            // and hidden at 100, so each new load shows it again.
            if (mProgressbar != null) {
                mProgressbar.setProgress(newProgress);
                if (mProgressbar.getProgress() != MAX_PROGRESS) {
                    mProgressbar.setVisibility(View.VISIBLE);
                } else {
                    mProgressbar.setVisibility(View.GONE);
                }
            }

            super.onProgressChanged(view, newProgress);
        }

        /**
         * receive title from webpage
         */
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            if (mOnTitleListener != null && !TextUtils.isEmpty(title)) {
                mTitle = title;
                mOnTitleListener.setWebViewTitle(title);
            }
        }

        /**
         * 扩容
         */
        @Override
        public void onReachedMaxAppCacheSize(
                long requiredStorage, long quota,
                WebStorage.QuotaUpdater quotaUpdater) {
            // Grants double the required size and ignores the current quota; for example, a 5 MB
            // requirement sets the quota to 10 MB.
            quotaUpdater.updateQuota(requiredStorage * 2);
        }

        /**
         * Returns true to take the request. The Uri[] callback is handed to the listener, and
         * nothing else here completes it.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            Logger.e("--------调用onShowFileChooser");
            if (mOnPickPicListener != null) {
                mOnPickPicListener.onPickPic(filePathCallback, true);
            }
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            if (mOnPickPicListener != null) {
                mOnPickPicListener.onPickPic(valueCallback, false);
            }
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            this.openFileChooser(valueCallback, "image/*");
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            if (mOnPickPicListener != null) {
                mOnPickPicListener.onPickPic(valueCallback, false);
            }
        }
    }

    private class JavascriptCallJava {

        @JavascriptInterface
        public String getLastPageCode() {
            return "";
        }

        @JavascriptInterface
        public boolean getPushStatus() {
            return false;
        }

        @JavascriptInterface
        public void setShareData(String data) {
        }
    }

    /**
     * Tells the arm to stop audio recording when the view leaves its window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mCustomWebViewArm != null) {
            mCustomWebViewArm.stopRecodeAudio();
        }

    }

    private void webCallClientCheckOS() {
        loadUrl("javascript:getOS('android')");
    }

    /**
     * 解析shareUrl中Map参数
     *
     * @param shareUrl 分享URL
     * @return 去掉参数后的URL
     */
    private String caseParameter(String shareUrl) {
        String[] split = shareUrl.split("\\?", 2);
        String webShareUrl = split[0];
        try {
            Map<String, String> resultMap = new HashMap<>();
            if (split.length == 2) {
                String[] contents = split[1].split("&");
                for (String content : contents) {
                    String[] keyValue = content.split("=");
                    if (keyValue.length == 2) {
                        String key = StringUtils.replacePercentStr(keyValue[0]);
                        String value = StringUtils.replacePercentStr(keyValue[1]);
                        resultMap.put(decodeOrRaw(key), decodeOrRaw(value));

                        // These tests use the raw key and value as they were before
                        // replacePercentStr and decoding, so only the literal text isCheck=1
                        // triggers getOS.
                        if (!"shareConf".equals(keyValue[0])) {
                            mParams = new JSONObject(resultMap);
                        }
                        if ("isCheck".equals(keyValue[0]) && "1".equals(keyValue[1])) {
                            webCallClientCheckOS();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }
        return webShareUrl;
    }

    /**
     * Returns the input unchanged when URLDecoder rejects it, for example on an incomplete escape
     * such as a trailing %.
     */
    private String decodeOrRaw(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /**
     * 調用h5
     *
     * @param shareStatus 分享状态
     */
    public void loadShareResultUrl(String shareStatus) {
        // The status is placed between single quotes as it is, so "1" produces
        // javascript:shareResult('1','android').
        loadUrl("javascript:shareResult('" + shareStatus + "','android')");
    }
}
