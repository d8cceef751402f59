/*
 * Every public method passes its category and values to log, which writes them at debug level
 * under the tag TrackingCategory as the category followed by the values in brackets.
 */
package com.daldania.fastcleaner.common.tracking;

import android.util.Log;

import java.util.Arrays;

/**
 * Analytics events by category; they go to the log.
 */
public class TrackingCategory {
    private static void log(String category, Object... values) {
        Log.d("TrackingCategory", category + " " + Arrays.toString(values));
    }

    public static void onHomeEvent(String event) {
        log("home", event);
    }

    public static void onHomepageEvent(String event) {
        log("homepage", event);
    }

    public static void onStepEvent(String event, String key, String value) {
        log("step", event, key, value);
    }

    /**
     * The values array is handed on as log's own varargs array, not wrapped in another, so
     * onWalletEvent(1, "a") logs "wallet [1, a]".
     */
    public static void onWalletEvent(Object... values) {
        log("wallet", values);
    }

    public static void onDesktopGuideEvent(String event, String value) {
        log("desktop_guide", event, value);
    }

    public static void onCsjVideoNormal(String event) {
        log("csj_video", event);
    }
}
