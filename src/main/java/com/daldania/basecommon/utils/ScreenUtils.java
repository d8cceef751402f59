/*
 * Reads screen size in pixels from a context's display metrics, and the status bar height from the
 * platform's resources.
 */
package com.daldania.basecommon.utils;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height of the system status bar in pixels, 0 when the system names none.
     */
    public static int getStatusHeight() {
        Resources resources = BaseCommonUtil.getApp().getResources();
        // The dimen is looked up by name in the "android" package. getIdentifier returns 0 when no
        // such resource exists, which the next line turns into a height of 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
