/*
 * Detects repeated clicks from a two-slot history of click times in static state shared by all
 * callers across the whole process.
 */
package com.garvetra.base.utils;

import android.os.SystemClock;

public final class OnClickUtils {
    private static final int INTERVAL_TIME = 500;
    private static final long[] ONCLICK_TIME = new long[2];

    public static boolean isOnDoubleClick() {

        // Moves the last accepted click time into slot 0 before comparing it with now.
        System.arraycopy(ONCLICK_TIME, 1, ONCLICK_TIME, 0, ONCLICK_TIME.length - 1);
        // A click within 500 ms of the last accepted one returns true without recording its own
        // time, so the window keeps counting from the last accepted click.
        if (ONCLICK_TIME[0] >= (SystemClock.uptimeMillis() - INTERVAL_TIME)) {
            return true;
        }
        ONCLICK_TIME[ONCLICK_TIME.length - 1] = SystemClock.uptimeMillis();
        return false;
    }

}
