/*
 * Told when StateFrameLayout shows or hides one of its layers, with that layer's id.
 */
package com.garvetra.base.status;

import android.view.View;

public interface OnShowHideViewListener {


    void onShowView(View view, int id);

    void onHideView(View view, int id);
}
