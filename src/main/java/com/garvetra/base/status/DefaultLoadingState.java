/*
 * Loading panel that inflates the base loading layout into the shared root; its overrides defer
 * entirely to the base class, which clears the root before inflating.
 */
package com.garvetra.base.status;

import android.content.Context;
import android.widget.LinearLayout;

import com.garvetra.base.R;

public class DefaultLoadingState extends LoadingState {

    @Override
    public int onCreateView() {
        return R.layout.base_loading;
    }

    @Override
    public void onViewCreated(Context context, LinearLayout root) {
        super.onViewCreated(context, root);
    }

    @Override
    public void removeViews(LinearLayout root) {
        super.removeViews(root);
    }
}
