/*
 * Callback fired when the network-error layer is tapped.
 */
package com.garvetra.base.status;

public interface OnNetworkListener {
    void onNetwork();
}
