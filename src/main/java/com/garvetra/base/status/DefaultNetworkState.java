/*
 * Network-problem panel: it inflates the network layout into the shared root and turns a tap
 * anywhere on it into a retry request through the listener passed to the constructor. The three
 * showNetwork variants leave the panel unchanged.
 */
package com.garvetra.base.status;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvetra.base.R;

public class DefaultNetworkState extends NetworkState {
    private TextView tv_message;
    private LinearLayout ll_network;

    @Override
    public int onCreateView() {
        return R.layout.base_network;
    }

    public DefaultNetworkState(OnRetryListener onRetryListener) {
        super(onRetryListener);
    }

    @Override
    public void showNetwork(int resId) {

    }

    @Override
    public void showNetwork(int resId, String... msg) {

    }

    @Override
    public void showNetwork(String... msg) {

    }

    @Override
    public void onViewCreated(final Context context, LinearLayout root) {
        super.onViewCreated(context, root);
        tv_message=root.findViewById(R.id.tv_message);
        ll_network=root.findViewById(R.id.ll_network);
        ll_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, and taps are then ignored.
                if (listener != null) {
                    listener.onRetry();
                }
            }
        });

    }


}
