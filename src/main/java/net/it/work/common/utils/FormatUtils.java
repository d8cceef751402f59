/*
 * Formats a money value for display by handing it to CommonUtils.formatDoubleDown, through one
 * shared instance.
 */
package net.it.work.common.utils;

import com.daldania.fastcleaner.common.utils.CommonUtils;

/**
 * Money amounts for display.
 */
public class FormatUtils {
    public static final FormatUtils instance = new FormatUtils();

    public static FormatUtils getInstance() {
        return instance;
    }

    public String formatDouble(double value) {
        return CommonUtils.formatDoubleDown(value);
    }
}
