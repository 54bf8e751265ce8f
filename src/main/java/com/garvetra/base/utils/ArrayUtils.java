/*
 * Copies a string array into a new ArrayList, which, unlike Arrays.asList, can grow.
 */
package com.garvetra.base.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArrayUtils {

    /**
     * 数组转为可修改的集合
     */
    public static List<String> getStringList(String[] array) {
        return new ArrayList<>(Arrays.asList(array));
    }
}
