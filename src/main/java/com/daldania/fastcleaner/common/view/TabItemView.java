/*
 * Wraps one RadioButton that fills the frame and forwards the Checkable calls to it. RadioGroupX
 * looks for Checkable views with an id, so it checks and unchecks this frame as one tab. The label
 * and top icon come from the layout's android:text and android:drawableTop.
 */
package com.daldania.fastcleaner.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.daldania.fastcleaner.common.R;
import com.daldania.fastcleaner.common.base.BindingUtils;

/**
 * A bottom tab of RadioGroupX: a radio button (android:drawableTop above android:text) that breathes
 * to draw the eye until hide().
 */
public class TabItemView extends FrameLayout implements Checkable {
    private final RadioButton radioButton;

    public TabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radioButton = new RadioButton(context, null, 0, R.style.HomeTab);
        // The button takes no taps itself, so a tap lands on the frame, where RadioGroupX sets its
        // click listener.
        radioButton.setClickable(false);
        // Values are read by their position in this array, 0 for text and 1 for drawableTop; an
        // attribute left out of the layout gives null.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.drawableTop});
        radioButton.setText(a.getText(0));
        radioButton.setCompoundDrawablesWithIntrinsicBounds(null, a.getDrawable(1), null, null);
        a.recycle();
        addView(radioButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        BindingUtils.breatheAnim(radioButton, 600);
    }

    public RadioButton getRadioButton() {
        return radioButton;
    }

    public CharSequence getText() {
        return radioButton.getText();
    }

    public void setText(CharSequence text) {
        radioButton.setText(text);
    }

    /**
     * Stops drawing the eye.
     */
    public void hide() {
        radioButton.clearAnimation();
    }

    @Override
    public void setChecked(boolean checked) {
        radioButton.setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return radioButton.isChecked();
    }

    @Override
    public void toggle() {
        radioButton.toggle();
    }
}
