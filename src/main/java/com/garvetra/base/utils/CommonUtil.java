/*
 * Two separate helpers. One hides the soft keyboard using the focused view's window token. The
 * other builds an android.resource URI string from a resource id by looking up its package, type
 * and entry names.
 */
package com.garvetra.base.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class CommonUtil {
    /**
     * 隐藏输入法
     */
    public static void hideSoftKeyboard(Activity activity) {
        // With no focused view there is no window token to use, so the method does nothing.
        View view = activity.getCurrentFocus();
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user explicitly forced it open.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static String getMipmapToUri(int id, Context context) {
        Resources r = context.getResources();
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + r.getResourcePackageName(id) + "/" + r.getResourceTypeName(id) + "/" + r.getResourceEntryName(id))
                .toString();
    }


}
