/*
 * Empty-state panel for comments: it inflates its layout into the shared root, shows an optional
 * message and reports taps to an OnEmptyListener. A message given to the constructor is applied
 * once the view exists. Later showEmpty calls replace the text only when the first argument is
 * non-empty, and the resource id is ignored.
 */
package com.garvetra.base.status;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvetra.base.R;
import com.garvetra.base.utils.Utils;

public class DefaultEmptyCommentState extends EmptyState {
    private String msg;
    private LinearLayout ll_empty;
    private TextView tv_message;
    private OnEmptyListener emptyListener;

    public DefaultEmptyCommentState() {
    }

    public DefaultEmptyCommentState(OnEmptyListener onEmptyListener) {
        this.emptyListener = onEmptyListener;
    }


    public DefaultEmptyCommentState(String msg) {
        this.msg = msg;
    }

    @Override
    public int onCreateView() {
        return R.layout.layout_comment_empty;
    }

    @Override
    public void onViewCreated(Context context, LinearLayout root) {
        super.onViewCreated(context, root);
        ll_empty = root.findViewById(R.id.ll_empty);
        tv_message = root.findViewById(R.id.tv_message);
        // msg is set only by the String constructor, so the other constructors keep the layout's
        // own text.
        if (!Utils.isEmpty(msg)) {
            tv_message.setText(msg);
        }
        ll_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap is ignored; onEmptyClick is called with no arguments.
                if (emptyListener != null) {
                    emptyListener.onEmptyClick();
                }
            }
        });

    }

    @Override
    public void showEmpty(int resId, String... msg) {
        if (msg.length != 0 && !Utils.isEmpty(msg[0])) {
            tv_message.setText(msg[0]);
        }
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
