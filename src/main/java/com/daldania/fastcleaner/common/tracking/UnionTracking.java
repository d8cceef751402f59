package com.daldania.fastcleaner.common.tracking;

import android.util.Log;

/**
 * Ad and withdrawal analytics; they go to the log.
 */
public class UnionTracking {
    public static void adPageShow(int position, int scene) {
        Log.d("UnionTracking", "adPageShow " + position + " " + scene);
    }

    public static void wdSuccess(double money) {
        Log.d("UnionTracking", "wdSuccess " + money);
    }
}
