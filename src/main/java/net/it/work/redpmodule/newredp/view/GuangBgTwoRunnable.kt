/*
 * Reveals rlGuangBgTwo and slides it in with no end callback, then asks BaseViewModel to run
 * GuangBgRunnable after a delay of 260.
 */
package net.it.work.redpmodule.newredp.view

import android.view.View

import net.it.work.common.viewmodel.BaseViewModel

class GuangBgTwoRunnable(val parent: RedPacketAnimListener) : Runnable {
    override fun run() {
        parent.layout.binding.rlGuangBgTwo.visibility = View.VISIBLE
        parent.layout.playSlideAndFade(parent.layout.binding.rlGuangBgTwo,null)
        BaseViewModel.getInstance().delayTime(260,GuangBgRunnable(this))
    }
}
