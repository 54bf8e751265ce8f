package com.garvetra.base.status;

import android.view.View;

/**
 * A lazily inflated state layer of StateFrameLayout that is handed its view once inflated and then
 * any data passed to showLayoutEmptyData or showLayoutError.
 */
public interface StubStateLayout {

    void setView(View view);

    void setData(Object... data);
}
