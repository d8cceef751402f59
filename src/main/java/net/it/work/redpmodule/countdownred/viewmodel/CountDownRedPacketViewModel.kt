package net.it.work.redpmodule.countdownred.viewmodel

import android.content.Context
import net.it.work.common.viewmodel.BaseViewModel
import net.it.work.redpmodule.countdownred.bean.CountDownRedPacketInfo

/**
 * The home page's countdown red packet.
 */
class CountDownRedPacketViewModel : BaseViewModel() {
    /**
     * Loads the countdown red packet; null when it could not be loaded.
     */
    fun getCountDownRedPacketInfo(context: Context?, callback: (CountDownRedPacketInfo?) -> Unit) {
        request("redpacket/count_down", emptyMap<String, Any>(), CountDownRedPacketInfo::class.java, callback)
    }
}
