package com.daldania.fastcleaner.common.listener;

import android.animation.Animator;

/**
 * An animator listener that does nothing; subclasses override the calls they need.
 */
public class ObjAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
