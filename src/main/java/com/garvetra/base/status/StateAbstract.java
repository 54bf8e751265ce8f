/*
 * Base for state panels that fill a shared LinearLayout. onViewCreated stores the context and
 * root, makes a GONE root visible and clears it through removeViews. It then inflates the
 * subclass's layout through a ViewStub that fills the root.
 */
package com.garvetra.base.status;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

public abstract class StateAbstract {

    protected Context mContext;

    protected LinearLayout root;


    public abstract int onCreateView();

    public void onViewCreated(Context context, LinearLayout root) {
        this.mContext = context;
        this.root = root;
        if (root.getVisibility() == View.GONE)
            root.setVisibility(View.VISIBLE);
        // Clearing first means only one panel's content sits in the root at a time.
        removeViews(root);
        ViewStub viewStub = new ViewStub(context);
        viewStub.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        viewStub.setLayoutResource(onCreateView());
        root.addView(viewStub);
        viewStub.inflate();

    }


    public void removeViews(LinearLayout root) {
        root.removeAllViews();
    }
}
