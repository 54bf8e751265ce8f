/*
 * Treats only REQUEST_INSTALL_PACKAGES as a special permission. Any other special permission, such
 * as SYSTEM_ALERT_WINDOW, goes into the ordinary runtime request, which Android does not grant
 * from a dialog, whereas the library opens that permission's settings page.
 */
package com.hjq.permissions;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for XXPermissions (com.github.getActivity:XXPermissions), which no Maven repository
 * serves. It asks Android for the permissions and reports what Android answers: runtime
 * permissions through the system request, REQUEST_INSTALL_PACKAGES (not a runtime permission)
 * through the "install unknown apps" settings page and PackageManager.canRequestPackageInstalls().
 */
public final class XXPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Only a FragmentActivity is accepted, where the library also takes a Context or a Fragment.
     */
    public static XXPermissions with(FragmentActivity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (permissions.contains(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                && !isGranted(Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
            Intent settings = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName()));
            launch(new ActivityResultContracts.StartActivityForResult(), settings, result -> requestRuntime(callback));
        } else {
            requestRuntime(callback);
        }
    }

    private void requestRuntime(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!permission.equals(Manifest.permission.REQUEST_INSTALL_PACKAGES) && !isGranted(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            report(callback);
        } else {
            launch(new ActivityResultContracts.RequestMultiplePermissions(), missing.toArray(new String[0]), result -> report(callback));
        }
    }

    private void report(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            if (isGranted(permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                never |= !permission.equals(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }

    private boolean isGranted(String permission) {
        if (permission.equals(Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
            return activity.getPackageManager().canRequestPackageInstalls();
        }
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private <I, O> void launch(ActivityResultContract<I, O> contract, I input, ActivityResultCallback<O> then) {
        AtomicReference<ActivityResultLauncher<I>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register("XXPermissions#" + NEXT_KEY.getAndIncrement(), contract, result -> {
            launcher.get().unregister();
            then.onActivityResult(result);
        }));
        launcher.get().launch(input);
    }
}
