/*
 * Contract for a progress dialog: built from a Context, then shown, dismissed, configured and
 * given text.
 */
package com.garvetra.base.network;

import android.content.Context;

public interface INetDialog {

    void init(Context context);

    void dismiss();

    void show();

    boolean isShowing();

    void setCancelable(boolean isCancelable);

    void setMessage(String... message);
}
