/*
 * Callback asking the owner to retry, fired from error, empty or network panels.
 */
package com.garvetra.base.status;

public interface OnRetryListener {

    void onRetry();

}
