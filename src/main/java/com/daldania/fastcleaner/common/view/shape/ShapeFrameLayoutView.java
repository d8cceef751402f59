package com.daldania.fastcleaner.common.view.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame layout whose shape (corners, fill) comes from its background drawable.
 */
public class ShapeFrameLayoutView extends FrameLayout {
    public ShapeFrameLayoutView(Context context) {
        super(context);
    }

    public ShapeFrameLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
