package net.it.work.redpmodule.newredp.view

import android.view.animation.Animation

/**
 * Ends the scale-in of the whole tens: the glow chain (GuangBgTwoRunnable, GuangBgRunnable,
 * GuangBgEnd) then adds the rest of the amount.
 */
class RedPacketAnimListener(val layout: NewRepPacketSuccessLayout, val d: Double, val price: Float?) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        GuangBgTwoRunnable(this).run()
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
