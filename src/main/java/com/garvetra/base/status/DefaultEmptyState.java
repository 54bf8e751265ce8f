/*
 * Default empty panel with an image and a message, inflated into the shared root by the base
 * class; taps on it go to an optional OnEmptyListener. Constructor text is applied when the view
 * is created. showEmpty with an id and strings also swaps the image, the CharSequence form changes
 * only the text, and the id-only form does nothing.
 */
package com.garvetra.base.status;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvetra.base.R;
import com.garvetra.base.utils.Utils;

public class DefaultEmptyState extends EmptyState {

    private ImageView iv_empty;
    private LinearLayout ll_empty;
    private TextView tv_message;
    private String msg;
    private OnEmptyListener emptyListener;
    public DefaultEmptyState() {
    }
    public DefaultEmptyState(OnEmptyListener onEmptyListener) {
        this.emptyListener=onEmptyListener;
    }

    @Override
    public int onCreateView() {
        return R.layout.base_empty;
    }

    @Override
    public void onViewCreated(Context context, LinearLayout root) {
        super.onViewCreated(context, root);
        ll_empty = root.findViewById(R.id.ll_empty);
        iv_empty = root.findViewById(R.id.iv_empty);
        tv_message = root.findViewById(R.id.tv_message);
        if (!Utils.isEmpty(msg)) {
            tv_message.setText(msg);
        }
        ll_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emptyListener != null) {
                    emptyListener.onEmptyClick();
                }
            }
        });
    }

    public DefaultEmptyState(String msg) {
        this.msg = msg;
    }


    @Override
    public void showEmpty(int resId, String... msg) {
        // The text changes only for a non-empty first string, but the image is set either way,
        // e.g. showEmpty(id, "") swaps only the image.
        if (msg.length != 0 && !Utils.isEmpty(msg[0])) {
            tv_message.setText(msg[0]);
        }
        iv_empty.setImageResource(resId);
    }

    @Override
    public void showEmpty(CharSequence... msg) {
        if (msg.length != 0 && msg[0] != null) {
            tv_message.setText(msg[0]);
        }
    }

    @Override
    public void showEmpty(int resId) {

    }


}
