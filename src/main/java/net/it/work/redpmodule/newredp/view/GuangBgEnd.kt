package net.it.work.redpmodule.newredp.view

/**
 * End of the glow slide: shows the part of the amount below ten, which then counts up.
 */
class GuangBgEnd(val parent: GuangBgRunnable) : Runnable {
    override fun run() {
        parent.parent.parent.layout.showIconTagValue(parent.parent.parent.price)
    }
}
