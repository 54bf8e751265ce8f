package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import com.tencent.qcloud.tuicore.TUILogin;

/**
 * Stand-in for TUICore's SoftKeyBoardUtil (Tencent TUIKit), which no Maven repository serves:
 * hides the soft keyboard of the given window, through the context TUILogin.init keeps.
 */
public class SoftKeyBoardUtil {
    public static void hideKeyBoard(IBinder token) {
        InputMethodManager imm = (InputMethodManager) TUILogin.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(token, 0);
    }
}
