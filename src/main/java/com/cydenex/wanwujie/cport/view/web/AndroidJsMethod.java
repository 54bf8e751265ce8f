/*
 * Receives calls from page JavaScript and dispatches them on a "method" field inside a JSON
 * string. CustomWebView registers this object as the page's native interface. callApp parses the
 * JSON once, reads method, callback and params, and then tests each known method name in turn.
 * Handlers that answer the page build a JSON object holding the callback id and a data object,
 * then pass it to appCallbackJs, which invokes the page's appCallback. The activity is used to
 * close the page and to start another screen; the web view is used only to send results back.
 */
package com.cydenex.wanwujie.cport.view.web;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garvetra.base.statusbar.StatusBarUtil;
import com.garvetra.base.utils.UiUtil;
import com.cydenex.wanwujie.cport.constant.AppConstants;
import com.cydenex.wanwujie.cport.ui.activity.VideoIntroActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * js调用方法
 */

public class AndroidJsMethod {
    /**
     * Set by CustomWebView.init, which passes null when its context is not a FragmentActivity.
     */
    private Activity mContext;
    private CustomWebView mWebView;

    public AndroidJsMethod(Activity context, CustomWebView webView) {
        mContext = context;
        mWebView = webView;
    }

    /**
     * JavaScript接口对象的方法必须使用@JavascriptInterface前缀，
     * 并且访问权限必须是公共的（即public）。
     */
    @JavascriptInterface
    public void back(){
        // The instanceof test is also false for a null activity, so in that case nothing happens.
        if(mContext instanceof FragmentActivity){
            mContext.finish();
        }
    }

    /**
     * Takes a string such as {"method":"getAppUserToken","callback":"cb1"}. Interface calls arrive
     * off the main thread, which is why replies to the page are posted to the main looper.
     */
    @JavascriptInterface
    public void callApp(String methodJson) {
        try {
            JSONObject jsonObject;
            // Text that is not a JSON object throws here. A non-array orderSn throws later at
            // getJSONArray. Both cases end in the catch at the bottom, which only prints the stack
            // trace, so the whole call is dropped.
            jsonObject = new JSONObject(methodJson);
            Log.d("callAppJson====>", jsonObject.toString());
            String method = jsonObject.optString("method");
            String callback = jsonObject.optString("callback");
            JSONObject params = jsonObject.optJSONObject("params");
            // optString returns an empty string for a missing key, so a call without a method does
            // nothing. callback also defaults to an empty string and params to null. The method
            // tests below are separate ifs, but only one can match a given name.
            if (TextUtils.isEmpty(method)) {
                return;
            }
            //返回关闭当前页面
            if (method.equals("back")) {
                back();
            }
            //分享
            if (method.equals("shareByWx")) {
                // Each field keeps its default when params is null or lacks the key: a fixed
                // title, and empty strings for the rest. getString turns non-string values such as
                // numbers into text.
                AtomicReference title = new AtomicReference();
                title.set("拷贝商机");
                AtomicReference content = new AtomicReference();
                content.set("");
                AtomicReference imgUrl = new AtomicReference();
                imgUrl.set("");
                AtomicReference url = new AtomicReference();
                url.set("");
                if (params != null) {
                    if (params.has("title")) {
                        title.set(params.getString("title"));
                    }

                    if (params.has("content")) {
                        content.set(params.getString("content"));
                    }

                    if (params.has("imgUrl")) {
                        imgUrl.set(params.getString("imgUrl"));
                    }

                    if (params.has("url")) {
                        url.set(params.getString("url"));
                    }
                }
                shareToWechat(title.get().toString(), content.get().toString(), imgUrl.get().toString(), url.get().toString());
            }

            //原生支付
            if (method.equals("payByApp") && params != null) {
                // Runs only with a non-empty payChannel and at least one order number. For
                // example, {"payChannel":"x","orderSn":["A1","B2"]} passes two strings on,
                // together with the payChannel holder itself rather than its text.
                AtomicReference payChannel = new AtomicReference();
                payChannel.set("");
                String[] orderSn = new String[0];
                if (params.has("payChannel")) {
                    payChannel.set(params.getString("payChannel"));
                }
                if (params.has("orderSn")) {
                    JSONArray array = params.getJSONArray("orderSn");
                    if (array.length() > 0) {
                        // Gson rebuilds a String[] from the array's JSON text. An empty array
                        // skips this and keeps the zero-length default, which fails the check
                        // below.
                        orderSn = new Gson().fromJson(array.toString(), new TypeToken<String[]>() {
                        }.getType());
                    }
                }
                if (orderSn != null && orderSn.length > 0 && !TextUtils.isEmpty(payChannel.get().toString())) {
                    payment(orderSn, payChannel);
                }
            }

            //原生继续支付
            if (method.equals("continuePayByApp") && params != null) {
                // Here orderSn is a single string, unlike payByApp's array. Both values must be
                // non-empty for the call to go ahead.
                AtomicReference payChannel = new AtomicReference();
                payChannel.set("");
                AtomicReference orderSn = new AtomicReference();
                orderSn.set("");
                if (params.has("payChannel")) {
                    payChannel.set(params.getString("payChannel"));
                }


                if (params.has("orderSn")) {
                    orderSn.set(params.getString("orderSn"));
                }
                if (!TextUtils.isEmpty(orderSn.get().toString()) && !TextUtils.isEmpty(payChannel.get().toString())) {
                    continuePayByApp(orderSn.get().toString(), payChannel.get().toString());
                }
            }


            // 返回用户token
            if (method.equals("getAppUserToken")) {
                // A reply is built only when the page gave a callback id. The token is read from
                // AppConstants.User.token at call time. Posting to the main looper is needed
                // because the web view's loadUrl must run on the UI thread.
                JSONObject obj = new JSONObject();
                if (!TextUtils.isEmpty(callback)) {
                    obj.put("callbackid", callback);

                    JSONObject data = new JSONObject();
                    data.put("token", AppConstants.User.token);
                    obj.put("data", data);
                    String jsonStr = obj.toString();
                    new Handler(Looper.getMainLooper()).post(() -> appCallbackJs(jsonStr));
                }
            }
            if (method.equals("getSafeAreaParams")) {
                // The whole reply is built inside the posted task, so it needs its own catch: the
                // outer catch does not cover code that runs later. The status bar height is
                // converted from pixels to dp before it is sent.
                new Handler(Looper.getMainLooper()).post(() -> {
                    JSONObject obj = new JSONObject();
                    if (!TextUtils.isEmpty(callback)) {
                        try {
                            obj.put("callbackid", callback);

                            JSONObject data = new JSONObject();
                            data.put("statusHeight", UiUtil.px2dip(StatusBarUtil.getStatusBarHeight()));
                            obj.put("data", data);
                            String jsonStr = obj.toString();
                            appCallbackJs(jsonStr);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            // 登录
            if (method.equals("login")) {
                // Starts VideoIntroActivity from the held activity in answer to the page's login
                // request.
                VideoIntroActivity.Companion.start(mContext );
            }

            // 跳转群聊
            if (method.equals("gotoIMGroup")) {

            }
            if (method.equals("getLngLat")) {

            }

            // Requires longitude, latitude and address all to be non-empty. Values are read as
            // text, so a numeric latitude of 39.9 arrives as "39.9".
            if (method.equals("openMapApp") && params != null) {
                AtomicReference longitude = new AtomicReference();
                longitude.set("");
                AtomicReference latitude = new AtomicReference();
                latitude.set("");
                AtomicReference address = new AtomicReference();
                address.set("");
                if (params.has("longitude")) {
                    longitude.set(params.getString("longitude"));
                }

                if (params.has("latitude")) {
                    latitude.set(params.getString("latitude"));
                }

                if (params.has("address")) {
                    address.set(params.getString("address"));
                }
                if (!TextUtils.isEmpty(longitude.get().toString()) && !TextUtils.isEmpty(latitude.get().toString()) && !TextUtils.isEmpty(address.get().toString())) {
                    openMap(longitude.get().toString(), latitude.get().toString(), address.get().toString());
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void shareToWechat(String title, String content, String imgUrl, String url) {
    }

    private void openMap(String longitude, String latitude, String address) {
    }

    private void continuePayByApp(String orderSn, String payType) {
    }

    private void payment(String[] storeOrderSnArr, AtomicReference<String> payType) {
    }

    /**
     * Wraps the JSON in a javascript: URL so the page's global appCallback receives it as an
     * object literal, for example
     * javascript:appCallback({"callbackid":"cb1","data":{"token":"…"}}).
     */
    private void appCallbackJs(String methodJson) {
        mWebView.loadUrl("javascript:appCallback(" + methodJson + ")");
    }
}
