package com.daldania.basecommon.manager;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Small view animations shared by the pages.
 */
public class AnimManager {
    private static final AnimManager instance = new AnimManager();

    public static AnimManager getInstance() {
        return instance;
    }

    /**
     * Pulses the view about its centre: from scale from to scale to in duration ms, and back.
     */
    public void startScaleAnim(View view, float from, float to, long duration) {
        ScaleAnimation scale = new ScaleAnimation(from, to, from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(duration);
        scale.setRepeatCount(1);
        scale.setRepeatMode(Animation.REVERSE);
        view.startAnimation(scale);
    }
}
