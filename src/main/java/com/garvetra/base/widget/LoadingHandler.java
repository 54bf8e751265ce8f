package com.garvetra.base.widget;

import android.content.Context;
import android.text.TextUtils;

import com.garvetra.base.network.INetDialog;
import com.garvetra.base.network.NetDialogImpl;

/**
 * 页面的加载框：建在 NetDialogImpl（布局 base_dialog_loading）之上
 */
public class LoadingHandler {

    private final Context mContext;
    private INetDialog mDialog;

    public LoadingHandler(Context context) {
        this.mContext = context;
    }

    public void showLoading() {
        showLoading(null, true);
    }

    public void showLoading(boolean cancelable) {
        showLoading(null, cancelable);
    }

    /**
     * @param msg        提示文字，为空时显示布局里的默认文字
     * @param cancelable 返回键能否关闭
     */
    public void showLoading(String msg, boolean cancelable) {
        if (mDialog != null && mDialog.isShowing()) {
            // Already up: only the text changes.
            if (!TextUtils.isEmpty(msg)) {
                mDialog.setMessage(msg);
            }
            return;
        }
        // A fresh dialog per showing, since NetDialogImpl can make a dialog non-cancelable but
        // never cancelable again.
        mDialog = new NetDialogImpl();
        mDialog.init(mContext);
        mDialog.setCancelable(cancelable);
        if (!TextUtils.isEmpty(msg)) {
            mDialog.setMessage(msg);
        }
        mDialog.show();
    }

    public void updateLoading(String msg) {
        if (mDialog != null) {
            mDialog.setMessage(msg);
        }
    }

    public void hideLoading() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
