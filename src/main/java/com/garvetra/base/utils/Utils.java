package com.garvetra.base.utils;

/**
 * Kept for its callers; the check itself is EmptyUtil's.
 */
public class Utils {

    public static boolean isEmpty(CharSequence str) {
        return EmptyUtil.isEmpty(str);
    }
}
