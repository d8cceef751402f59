/*
 * Records analytics events by writing them to the debug log under one tag.
 */
package com.daldania.basecommon.track;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Analytics events; they go to the log.
 */
public class CommonTracking {
    private static final String TAG = "CommonTracking";

    public static void onUmEvent(String eventId) {
        Log.d(TAG, eventId);
    }

    /**
     * The values map is logged through its toString after the event id.
     */
    public static void onUmEventObject(Context context, String eventId, Map<String, String> values) {
        Log.d(TAG, eventId + " " + values);
    }
}
