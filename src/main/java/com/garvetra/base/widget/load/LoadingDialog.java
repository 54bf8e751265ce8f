package com.garvetra.base.widget.load;

import android.content.Context;
import android.text.TextUtils;

import com.garvetra.base.network.NetDialogImpl;

/**
 * 请求时的加载框：NetDialogImpl（布局 base_dialog_loading）带上构造时给的提示文字
 */
public class LoadingDialog extends NetDialogImpl {

    /**
     * @param msg 提示文字，为空时显示布局里的默认文字
     */
    public LoadingDialog(Context context, String msg) {
        init(context);
        if (!TextUtils.isEmpty(msg)) {
            setMessage(msg);
        }
    }

    public void showLoading() {
        show();
    }

    public void cancel() {
        // NetDialogImpl.dismiss cancels the dialog, so cancel listeners fire either way.
        dismiss();
    }
}
