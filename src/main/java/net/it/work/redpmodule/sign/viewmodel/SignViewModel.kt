package net.it.work.redpmodule.sign.viewmodel

import android.content.Context
import net.it.work.common.bean.SendRewardType
import net.it.work.common.viewmodel.BaseViewModel
import net.it.work.redpmodule.sign.SignSendRewardDialog
import net.it.work.redpmodule.sign.bean.SignInfo

/**
 * The daily sign (check-in).
 */
class SignViewModel : BaseViewModel() {
    /**
     * Loads today's sign state (null when it could not be had). With show, a day not yet signed
     * is signed and its reward shown (the day before this one in the row picks the reward).
     */
    fun getSignTaskList(context: Context?, show: Boolean, callback: (SignInfo?) -> Unit) {
        request<SignInfo>("sign/info", emptyMap<String, Any>(), SignInfo::class.java) { info ->
            if (!show || info == null || info.sign_today) {
                callback(info)
                return@request
            }
            request<SignInfo>("sign/sign", emptyMap<String, Any>(), SignInfo::class.java) { signed ->
                signed?.let {
                    SignSendRewardDialog(context, it.sign_days - 1, SendRewardType.sign.type).show()
                }
                callback(signed)
            }
        }
    }
}
