package com.wb.base.manager.download;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for StorageUtil of a private download module (com.wb.base), which is published
 * nowhere: the folder where app-update packages are downloaded, in the app's external cache
 * (or its internal cache when there is no external storage).
 */
public class StorageUtil {
    public static String getAppUpdateCacheDirectory(Context context) {
        File cache = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(cache, "update").getAbsolutePath();
    }
}
