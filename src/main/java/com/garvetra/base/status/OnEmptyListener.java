/*
 * Callback for taps on an empty-data panel, with optional text values.
 */
package com.garvetra.base.status;

public interface OnEmptyListener {
    void onEmptyClick(CharSequence... slot);
}
