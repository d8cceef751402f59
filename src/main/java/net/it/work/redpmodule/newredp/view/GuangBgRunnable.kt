/*
 * Reveals rlGuangBg and labels it with the remainder below ten of the listener's d. It then slides
 * the banner in and passes GuangBgEnd to run when the slide ends.
 */
package net.it.work.redpmodule.newredp.view

import android.view.View

import net.it.work.common.utils.FormatUtils

class GuangBgRunnable(val parent: GuangBgTwoRunnable) : Runnable {
    override fun run() {
        parent.parent.layout.binding.rlGuangBg.visibility = View.VISIBLE
        parent.parent.layout.binding.ivGuangTag.text = "今日手气最佳！再送您"+ FormatUtils.getInstance().formatDouble((parent.parent.d % 10).toDouble())+"元红包"
        parent.parent.layout.playSlideAndFade(parent.parent.layout.binding.rlGuangBg, GuangBgEnd(this),)
    }
}
