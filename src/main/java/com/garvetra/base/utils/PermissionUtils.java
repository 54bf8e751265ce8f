/*
 * Runtime permission helpers. They hold permission group constants and check single permissions
 * against the app context. Rationale queries and permission requests are dispatched to an
 * Activity, a support Fragment or a platform Fragment once the caller passes a type check. Camera
 * probes share one static Camera in sCamera: getCamera opens it only when none is held, the probes
 * reuse it, and releaseCamera releases it.
 */
package com.garvetra.base.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.orhanobut.logger.Logger;
import com.garvetra.base.BaseAppContext;

import java.lang.reflect.Field;
import java.util.Objects;

public class PermissionUtils {
    public static final String CAMERA = Manifest.permission.CAMERA;

    /**
     * 必需权限
     */
    public static final String[] PERMISSIONS_MUST = new String[]{
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    public static final String[] CALENDAR = new String[]{
            Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR
    };

    public static final String[] AUDIO = new String[]{
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Starts as true and changes only in isCameraCanUse, so getCameraCanUse reports true until a
     * probe has run.
     */
    private static Boolean sCameraCanUse = true;
    /**
     * The camera opened by getCamera stays held here until releaseCamera runs, and later getCamera
     * calls reuse it.
     */
    private static Camera sCamera = null;

    /**
     * 释放摄像头对象
     */
    private static void releaseCamera() {
        if (sCamera != null) {
            sCamera.release();
            sCamera = null;
        }
    }

    /**
     * 判断是否能打开摄像头并设置参数
     *
     * @return true 可以获取 false 不能获取
     */
    private static boolean isCameraCanUse() {
        boolean result2 = true;
        try {
            sCamera = getCamera();
            // Any exception while opening, reading or writing parameters counts as unusable; a
            // camera that did open stays in sCamera.
            Camera.Parameters mParameters1 = sCamera.getParameters();
            sCamera.setParameters(mParameters1);
        } catch (Exception e) {
            result2 = false;
        }
        sCameraCanUse = result2;
        return result2;
    }

    /**
     * 通过反射读取Camera的隐藏字段mHasPermission，判断是否有摄像头权限。
     * 读取失败时视为有权限。
     *
     * @return
     */
    private static boolean isHasCameraPermission() {
        try {
            sCamera = getCamera();
            Field f = sCamera.getClass().getDeclaredField("mHasPermission");
            f.setAccessible(true);
            return (boolean) f.get(sCamera);
        } catch (Exception e) {
            Logger.e("dianbo:" + e.getMessage());
            //可能无法连接摄像头服务
            sCamera = null;
            return true;
        }
    }

    public static Boolean getCameraCanUse() {
        return sCameraCanUse;
    }

    /**
     * Check if permissions were denied and the user should be shown a rationale message.
     */

    public static boolean isShouldShowRationale(final Object object, final String... perms) {
        // Throws before any query if the object is null or not a supported Activity or Fragment.
        checkCallingObjectSuitability(object);

        boolean should = false;
        for (String perm : perms) {
            // Once should is true, the short-circuit skips the remaining queries; e.g. for {A, B}
            // with A needing a rationale, B is never queried. The result is true if any permission
            // needs a rationale.
            if (should || shouldShowRequestPermissionRationale(object, perm)) {
                should = true;
            }
        }
        return should;
    }

    public static boolean shouldShowRequestPermissionRationale(Object object, String perm) {
        if (object instanceof Activity) {
            return ActivityCompat.shouldShowRequestPermissionRationale((Activity) object, perm);
        } else if (object instanceof Fragment) {
            return ((Fragment) object).shouldShowRequestPermissionRationale(perm);
        } else if (object instanceof android.app.Fragment) {
            return ((android.app.Fragment) object).shouldShowRequestPermissionRationale(perm);
        } else {
            // Any other object type gives false.
            return false;
        }
    }

    /**
     * Checks that the calling object is an Activity or a Fragment.
     */

    private static void checkCallingObjectSuitability(Object object) {
        // Make sure Object is an Activity or Fragment
        Objects.requireNonNull(object, "Activity or Fragment should not be null");

        boolean isActivity = object instanceof Activity;
        boolean isSupportFragment = object instanceof Fragment;
        boolean isAppFragment = object instanceof android.app.Fragment;
        boolean isMinSdkM = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

        // A platform Fragment is accepted only from API 23, the level at which its permission
        // methods exist.
        if (!(isSupportFragment || isActivity || (isAppFragment && isMinSdkM))) {
            if (isAppFragment) {
                throw new IllegalArgumentException("Target SDK needs to be greater than 23 if caller is android.app.Fragment");
            } else {
                throw new IllegalArgumentException("Caller must be an Activity or a Fragment.");
            }
        }
    }

    // Finally trigger the system's permission request.

    public static void executePermissionsRequest(Object object, String[] perms, int requestCode) {
        // The type check ensures one of the branches below matches; the result comes back through
        // that object's onRequestPermissionsResult with requestCode.
        checkCallingObjectSuitability(object);
        if (object instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) object, perms, requestCode);
        } else if (object instanceof Fragment) {
            ((Fragment) object).requestPermissions(perms, requestCode);
        } else if (object instanceof android.app.Fragment) {
            ((android.app.Fragment) object).requestPermissions(perms, requestCode);
        }
    }

    /**
     * 获取摄像头对象
     *
     * @return
     */
    public static Camera getCamera() {
        // Camera.open opens the first back-facing camera and throws a RuntimeException if it
        // cannot connect, for example when the camera is in use.
        return sCamera == null ? Camera.open() : sCamera;
    }


    /**
     * 只能检查一个权限
     *
     * @param permission
     * @return
     */
    public static boolean checkPermission(String permission) {
        boolean hasAction = false;
        try {
            // Any exception is caught, so false means either denied or that the check could not be
            // made.
            final int action = ActivityCompat.checkSelfPermission(BaseAppContext.getInstance(), permission);
            hasAction = (action == PackageManager.PERMISSION_GRANTED);
        } catch (Exception e) {
        }
        return hasAction;
    }

    /**
     * 只能检查一个权限
     *
     * @param permission
     * @return
     */
    public static boolean checkPermission(Context context, String permission) {
        boolean hasAction = false;
        try {
            // The check runs against the BaseAppContext instance, the same as in the one-argument
            // overload.
            final int action = ActivityCompat.checkSelfPermission(BaseAppContext.getInstance(), permission);
            hasAction = (action == PackageManager.PERMISSION_GRANTED);
        } catch (Exception e) {
        }
        return hasAction;
    }
}
