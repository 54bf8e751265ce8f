package com.cydenex.wanwujie.cport.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;

import com.cydenex.wanwujie.cport.R;

/**
 * Text input at the bottom of the screen. Send hands the trimmed text to the listener and closes
 * the dialog; every close is reported through OnTextSendListener.dismiss().
 */
public class InputTextMsgDialog extends AppCompatDialog {

    private final EditText mEtInput;
    private OnTextSendListener mOnTextSendListener;

    public InputTextMsgDialog(Activity context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_input_text_msg);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mEtInput = findViewById(R.id.et_input_text_msg);
        findViewById(R.id.tv_input_text_msg_send).setOnClickListener(v -> {
            String msg = mEtInput.getText().toString().trim();
            // Empty text is not sent; the dialog stays open.
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            mOnTextSendListener.onTextSend(msg);
            mEtInput.setText("");
            dismiss();
        });
        // The listener fires once per close, also when dismiss() and cancel() are both called.
        setOnDismissListener(dialog -> mOnTextSendListener.dismiss());
    }

    public void setHint(String hint) {
        mEtInput.setHint(hint);
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
    }

    public interface OnTextSendListener {

        void onTextSend(String msg);

        void dismiss();
    }
}
