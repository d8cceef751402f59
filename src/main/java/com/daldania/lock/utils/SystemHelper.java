package com.daldania.lock.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * System state that the lock pages check.
 */
public class SystemHelper {
    /**
     * The app's process is in the foreground (one of its pages is shown).
     */
    public static boolean isRunningForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (context.getPackageName().equals(process.processName)) {
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }
}
