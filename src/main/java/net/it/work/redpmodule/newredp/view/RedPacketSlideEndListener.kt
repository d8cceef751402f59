/*
 * Acts only when an animation ends, running endCallBack unless it is null; start and repeat events
 * do nothing.
 */
package net.it.work.redpmodule.newredp.view

import android.view.animation.Animation

/**
 * Runs endCallBack when a slide-in ends.
 */
class RedPacketSlideEndListener(val endCallBack: Runnable?) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        endCallBack?.run()
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
