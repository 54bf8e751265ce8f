package com.cydenex.wanwujie.cport.view.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.garvetra.base.basic.activity.BaseActivity;
import com.tencent.smtt.sdk.ValueCallback;
import com.cydenex.wanwujie.cport.R;

/**
 * Web page screen: a title bar with back over a CustomWebView, which brings the JS bridge
 * (AndroidJsMethod). The bar shows the given title, or the page's own title when asked to. Back
 * steps through the page history before it closes the screen. File inputs on the page open the
 * system picker.
 */
public class WebViewActivity extends BaseActivity {
    private static final String KEY_TITLE = "title";
    private static final String KEY_URL = "url";
    private static final String KEY_WEB_TITLE = "web_title";
    private static final int REQUEST_CODE_PICK = 300;
    private CustomWebView mWebView;
    private TextView mTvTitle;
    private ValueCallback mPickCallback;
    private boolean mPickMultiple;

    public static void start(Context context, String title, String url) {
        start(context, title, url, false);
    }

    /**
     * Without a title the bar follows the page's own title.
     */
    public static void start(Context context, String url) {
        start(context, "", url, true);
    }

    /**
     * @param isWebTitle whether the bar follows the page's own title instead of the given one
     */
    public static void start(Context context, String title, String url, boolean isWebTitle) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra(KEY_TITLE, title);
        starter.putExtra(KEY_URL, url);
        starter.putExtra(KEY_WEB_TITLE, isWebTitle);
        context.startActivity(starter);
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {
        mTvTitle = findViewById(R.id.vheader_title);
        findViewById(R.id.vheader_back).setOnClickListener(v -> onBackPressed());
        mWebView = findViewById(R.id.webview);
        mWebView.setCustomWebViewArm(new CustomWebViewArmImpl());
        if (getIntent().getBooleanExtra(KEY_WEB_TITLE, false)) {
            mWebView.setOnWebTitle(title -> mTvTitle.setText(title));
        }
        // The page's file input hands its callback here; the picked file (or null when cancelled)
        // is passed back in onActivityResult.
        mWebView.setOnPickPicListener((callback, isShowFileChooser) -> {
            mPickCallback = callback;
            mPickMultiple = isShowFileChooser;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_CODE_PICK);
        });
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getIntent().getStringExtra(KEY_TITLE));
        String url = getIntent().getStringExtra(KEY_URL);
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * onShowFileChooser expects a Uri[] and openFileChooser a single Uri.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_PICK || mPickCallback == null) {
            return;
        }
        Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        if (mPickMultiple) {
            mPickCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
        } else {
            mPickCallback.onReceiveValue(uri);
        }
        mPickCallback = null;
    }
}
