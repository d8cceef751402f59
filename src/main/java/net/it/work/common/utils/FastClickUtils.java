/*
 * Tells whether a click comes too soon after the last accepted one, keyed by view id or by a
 * string. Each instance keeps its own map of times, so getNewInstance gives a window apart from
 * the shared one.
 */
package net.it.work.common.utils;

import android.os.SystemClock;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Debounce: a click on the same view, or with the same key, within 800 ms of the last accepted
 * one is a fast click.
 */
public class FastClickUtils {
    public static final String RANOM_MSG2 = "ranom_msg2";
    public static final String RANOM_MSG3 = "ranom_msg3";
    public static final String RANOM_MSG5 = "ranom_msg5";
    public static final String RANOM_MSG7 = "ranom_msg7";
    public static final String RANOM_MSG8 = "ranom_msg8";
    public static final String RANOM_MSG9 = "ranom_msg9";

    private static final long INTERVAL = 800;
    private static final FastClickUtils instance = new FastClickUtils();

    private final Map<Object, Long> lastClicks = new HashMap<>();

    public static FastClickUtils getInstance() {
        return instance;
    }

    public static FastClickUtils getNewInstance() {
        return new FastClickUtils();
    }

    public boolean isFastClick(View view) {
        // The id is boxed to an Integer, so it never matches a String key with the same digits.
        return isFastClick((Object) view.getId());
    }

    public boolean isFastClick(String key) {
        return isFastClick((Object) key);
    }

    private boolean isFastClick(Object key) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClicks.get(key);
        // A fast click leaves the stored time as it was: after a click accepted at 1000 ms, a tap
        // at 1500 is fast, and one at 1900 is accepted, 900 ms after the first.
        if (last != null && now - last < INTERVAL) {
            return true;
        }
        lastClicks.put(key, now);
        return false;
    }
}
