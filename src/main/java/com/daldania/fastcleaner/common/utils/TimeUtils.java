package com.daldania.fastcleaner.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static long getLongCurrentTime() {
        return System.currentTimeMillis();
    }

    public static int getLongSecondCurrentTime() {
        return (int) (getLongCurrentTime() / 1000);
    }

    /**
     * The day of the given time as yyyyMMdd, the key of per-day course steps.
     */
    public static String courseDate(long time) {
        return new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date(time));
    }

    /**
     * Today as yyyyMMdd.
     */
    public static String currentSysTime() {
        return courseDate(getLongCurrentTime());
    }
}
