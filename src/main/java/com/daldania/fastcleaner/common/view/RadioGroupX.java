package com.daldania.fastcleaner.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * A row of tabs that, unlike RadioGroup, may sit inside other views: its Checkable views with an
 * id (radio buttons, tab items) are checked one at a time, and a tap checks the tapped one.
 */
public class RadioGroupX extends LinearLayout {
    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioGroupX group, int checkedId);
    }

    private int checkedId = View.NO_ID;
    private OnCheckedChangeListener listener;

    public RadioGroupX(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        listenToTabs(this);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Checks the tab with the id and unchecks the others; the listener hears of it unless that
     * tab was checked already.
     */
    public void check(int id) {
        if (id == checkedId) {
            return;
        }
        checkedId = id;
        setChecked(this);
        if (listener != null) {
            listener.onCheckedChanged(this, id);
        }
    }

    private void listenToTabs(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof Checkable && child.getId() != View.NO_ID) {
                child.setOnClickListener(v -> check(v.getId()));
            } else if (child instanceof ViewGroup) {
                listenToTabs((ViewGroup) child);
            }
        }
    }

    private void setChecked(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof Checkable && child.getId() != View.NO_ID) {
                ((Checkable) child).setChecked(child.getId() == checkedId);
            } else if (child instanceof ViewGroup) {
                setChecked((ViewGroup) child);
            }
        }
    }
}
