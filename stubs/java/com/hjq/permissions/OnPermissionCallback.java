package com.hjq.permissions;

import java.util.List;

/** Stand-in for XXPermissions' callback (not served): granted always, denied when any is refused. */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    /** never: a refused permission will not be asked for again by the system dialog. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
