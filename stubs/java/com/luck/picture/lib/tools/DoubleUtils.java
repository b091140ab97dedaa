package com.luck.picture.lib.tools;

import android.os.SystemClock;

/**
 * Stand-in for the old picture picker library (com.luck.picture.lib 2.x API), which no registry serves (see README):
 * tells a repeated tap from a new one.
 */
public final class DoubleUtils {
    private static final long TIME = 800;
    private static long lastClickTime = -TIME;

    private DoubleUtils() {
    }

    /** True when the previous call was less than 800 ms ago. */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.uptimeMillis();
        long sinceLast = time - lastClickTime;
        lastClickTime = time;
        return sinceLast >= 0 && sinceLast < TIME;
    }
}
