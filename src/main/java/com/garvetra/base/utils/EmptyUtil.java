/*
 * Checks null-or-empty for strings, text and SparseArray, and only for null on other objects.
 */
package com.garvetra.base.utils;

import android.util.SparseArray;

/**
 * 判空：null、长度为0的字符序列和没有元素的SparseArray为空，其余对象只判null。
 */
public class EmptyUtil {

    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof SparseArray) {
            return ((SparseArray<?>) obj).size() == 0;
        }
        // Collections, maps and arrays land here and count as not empty, even with no elements.
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
