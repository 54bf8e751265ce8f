/*
 * Logging entry points with empty bodies, so calls produce no output; the one-argument e passes
 * its message to the two-argument e under the fixed tag.
 */
package com.garvetra.base.utils;

public class LogUtil {


    private static final String TAG = "love";

    public static void printAll(String... stacks) {
    }

    public static void json(String json) {

    }


    public static void e(String contentMsg) {
        e(TAG, contentMsg);
    }

    public static void e(String titleMsg, String contentMsg) {
    }

    public static void d(String titleMsg, String contentMsg) {

    }

    public static void i(String message) {

    }
}
