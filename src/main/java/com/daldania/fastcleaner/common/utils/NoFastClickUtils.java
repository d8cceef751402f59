package com.daldania.fastcleaner.common.utils;

import android.os.SystemClock;

/**
 * True for a click that comes within 500 ms of the last accepted one.
 */
public class NoFastClickUtils {
    private static long lastClickTime = -1000;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
