package net.it.work.redpmodule.newredp.view

import android.view.animation.Animation

/**
 * The step tag's slide-in needs nothing at its end: its click runnable is already in place.
 */
class StepTagAnimEndListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
