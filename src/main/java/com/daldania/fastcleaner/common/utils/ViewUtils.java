package com.daldania.fastcleaner.common.utils;

import android.widget.TextView;

public class ViewUtils {
    /**
     * Puts the drawable above the view's text, at its own size.
     */
    public static void setDrawableTop(TextView view, int drawableRes) {
        view.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
    }
}
