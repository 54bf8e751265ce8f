package com.garvetra.base.callback;

import android.view.View;

/**
 * Click callback of the base activities, also used as a data-binding variable type.
 */
public interface ViewOnClickListener extends View.OnClickListener {

    @Override
    void onClick(View v);
}
