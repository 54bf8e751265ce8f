/*
 * Wraps an RxJava SingleObserver so callers implement only onSuccess_ and onError(code, message).
 * An optional loading dialog opened at construction is closed on either outcome, and API failures
 * are toasted and passed on as a code and message.
 */
package com.cydenex.wanwujie.cport.http.response;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.garvetra.base.widget.load.LoadingDialog;
import com.cydenex.wanwujie.cport.http.ApiException;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public abstract class CommonResponse<T> implements SingleObserver<T> {
    private LoadingDialog dialogUtils;

    public CommonResponse() {
    }

    /**
     * The dialog shows as soon as the observer is built, before it is subscribed; with
     * isShowProgress false no dialog exists and dismissProgress does nothing.
     */
    public CommonResponse(Context mContext, boolean isShowProgress) {
        if (isShowProgress) {
            dialogUtils = new LoadingDialog(mContext, "");
            dialogUtils.showLoading();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(T t) {
        dismissProgress();
        onSuccess_(t);
    }

    @Override
    public void onError(Throwable e) {
        dismissProgress();
        // Only ApiException carries a server code and message; any other throwable is reported as
        // code -100 with a fixed network message and no toast.
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            if (!TextUtils.isEmpty(apiException.getMsg())) {
                ToastUtils.showShort(((ApiException) e).getMsg());
            }
            onError(apiException.getCode(), apiException.getMsg());
        } else {
            onError(-100, "The network is abnormal, please check the network");
        }
    }

    public abstract void onSuccess_(T t);

    public abstract void onError(int code, String errorMsg);

    private void dismissProgress() {
        if (dialogUtils != null) {
            dialogUtils.cancel();
        }
    }
}
