package com.daldania.fastcleaner.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the reward numbers of the reward dialogs; the dialogs count them up themselves.
 */
public class AnimNumTextView extends TextView {
    public AnimNumTextView(Context context) {
        super(context);
    }

    public AnimNumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
