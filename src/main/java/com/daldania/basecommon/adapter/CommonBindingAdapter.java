package com.daldania.basecommon.adapter;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Binding adapters shared by the layouts.
 */
public class CommonBindingAdapter {
    /**
     * Sets the text unless the view already shows it, so a rebind does not reset the view.
     */
    public static void setText(TextView view, String text) {
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
