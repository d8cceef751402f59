package net.it.work.redpmodule.newredp.viewmodel

import android.content.Context
import com.daldania.basecommon.utils.MMKVUtil
import com.daldania.fastcleaner.common.constants.MMKVConstants
import com.daldania.network.NetClient
import com.daldania.network.listener.OnServerResponseListener
import com.daldania.network.model.BaseResponse
import com.google.gson.JsonObject
import com.max.get.network.ResponseHelper
import net.it.work.common.bean.HomeStepInfo
import net.it.work.common.viewmodel.BaseViewModel

/**
 * The new user's red packet on the server.
 */
class NewUserRedPacketViewModel : BaseViewModel() {
    /**
     * Without receive, asks for the amount of the user's new-user red packet: 0 once it was
     * claimed or when no answer came. With receive, claims it: the amount granted (the same one
     * when it was claimed before), stored with the claimed mark and, the first time, added to the
     * stored HomeStepInfo balance, or -2 when the claim failed.
     */
    fun getIsHasNewRedPacket(context: Context?, receive: Boolean, callback: (Float) -> Unit) {
        NetClient.post(if (receive) "redpacket/new_user/receive" else "redpacket/new_user/info", emptyMap<String, Any>(),
            JsonObject::class.java, 0, object : OnServerResponseListener<JsonObject> {
                override fun success(requestId: Int, response: BaseResponse<JsonObject>) {
                    val num = response.data?.get("num")?.asFloat
                    if (!ResponseHelper.isQualifed(response) || num == null) return error(requestId, response)
                    if (receive) {
                        if (!MMKVUtil.get(MMKVConstants.MMKV_IS_GET_NEW_RED_PACKET, false)) {
                            val info = HomeStepInfo().getData()
                            info.balance += num
                            info.addData()
                        }
                        MMKVUtil.set(MMKVConstants.MMKV_USER_RED_PACKET_REWARD_NUM, num)
                        MMKVUtil.set(MMKVConstants.MMKV_IS_GET_NEW_RED_PACKET, true)
                    }
                    callback(num)
                }

                override fun error(requestId: Int, response: BaseResponse<JsonObject>) {
                    callback(if (receive) -2f else 0f)
                }
            })
    }
}
