/*
 * Puts up a progress dialog on a platform Dialog with a custom layout, centered and with no
 * dimming behind it. init must run first: it builds the Dialog and looks up the message and root
 * views. show, dismiss, isShowing and setCancelable check the Dialog for null, so they do nothing
 * when init was skipped or the Activity was finishing. show and dismiss act only when the showing
 * state would change, and they swallow any exception the window raises.
 */
package com.garvetra.base.network;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvetra.base.R;

public class NetDialogImpl implements INetDialog {

    private Dialog mDialog;
    private LayoutInflater inflater;
    private TextView progress_msg;
    private LinearLayout ll_root_loading;
    private WindowManager.LayoutParams lp;

    @Override
    public void init(Context context) {
        // Nothing is built for a null context or for an Activity that is finishing, and the fields
        // then stay null.
        if (context != null && (!(context instanceof Activity) || !((Activity) context).isFinishing())) {
            this.mDialog = new Dialog(context, R.style.base_progress_dialog);
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.base_dialog_loading, null);
            this.progress_msg = view.findViewById(R.id.progress_msg);
            this.ll_root_loading = view.findViewById(R.id.ll_root_loading);
            this.mDialog.setContentView(view);
            // The window's attributes are edited in place and written back; a dimAmount of 0
            // leaves the screen behind the dialog undimmed.
            WindowManager.LayoutParams params = this.mDialog.getWindow().getAttributes();
            this.lp = params;
            params.gravity = Gravity.CENTER;
            this.lp.dimAmount = 0;
            this.mDialog.getWindow().setAttributes(lp);
        }
    }

    @Override
    public void show() {
        if (this.mDialog != null && !isShowing()) {
            try {
                this.mDialog.show();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void dismiss() {
        if (this.mDialog != null && isShowing()) {
            try {
                this.mDialog.cancel();
            } catch (Exception ignored) {
            }
        }

    }

    @Override
    public boolean isShowing() {
        if (this.mDialog != null) {
            return this.mDialog.isShowing();
        }
        return false;
    }

    @Override
    public void setCancelable(boolean isCancelable) {
        // Only turns cancelling off; passing true leaves the Dialog's current setting as it is.
        // With cancelling off, back presses no longer close the dialog, but the search key still
        // dismisses it through this key listener, which consumes only that key.
        if (!isCancelable && this.mDialog != null) {
            this.mDialog.setCancelable(false);
            this.mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                        dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Lets the caller react to taps on the loading layout's root; init must already have built the
     * views.
     */
    public void configRootListener(View.OnClickListener listener) {
        this.ll_root_loading.setOnClickListener(listener);
    }

    @Override
    public void setMessage(String... msg) {
        if (this.progress_msg != null) {
            // Only the first argument is shown, and concatenating with an empty string turns a
            // null into the literal text null.
            this.progress_msg.setText(msg[0] + "");
            this.progress_msg.setVisibility(View.VISIBLE);
        }
    }

}
