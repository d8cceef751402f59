/*
 * Converts dp to whole pixels, adding 0.5 before truncating to round.
 */
package com.daldania.basecommon.utils;

public class DensityUtils {
    public static int dp2px(float dp) {
        return (int) (dp * BaseCommonUtil.getApp().getResources().getDisplayMetrics().density + 0.5f);
    }
}
