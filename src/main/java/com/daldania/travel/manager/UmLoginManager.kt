package com.daldania.travel.manager

import com.daldania.basecommon.model.EventMessage
import com.daldania.basecommon.utils.EventBusUtils
import com.daldania.basecommon.utils.MMKVUtil
import com.daldania.fastcleaner.common.manager.LoginObserver
import net.it.work.common.bean.StepUserInfo
import wechat.WeChatSignIn

/**
 * WeChat sign-in of the user; the signed-in state is kept in MMKVUtil and the WeChat profile in
 * StepUserInfo.
 */
class UmLoginManager {
    companion object {
        private const val KEY_WE_CHAT_LOGIN = "key_we_chat_login"
        val instance = UmLoginManager()
    }

    val isWeChatLogin: Boolean
        get() = MMKVUtil.get(KEY_WE_CHAT_LOGIN, false)

    /**
     * Signs in with WeChat for the page [from]. The end goes to that page's LoginObserver listener
     * (1 success, 2 failure); a success is also posted as event 20004 with [from].
     */
    fun weChatLogin(from: String?) {
        WeChatSignIn.signIn(object : WeChatSignIn.Callback {
            override fun onSuccess(openId: String, nickName: String, avatar: String) {
                MMKVUtil.set(KEY_WE_CHAT_LOGIN, true)
                StepUserInfo().apply {
                    nick_name = nickName
                    this.avatar = avatar
                }.addData()
                LoginObserver.getInstance().notifyLoginStatus(from, LoginObserver.STATUS_SUCCESS)
                EventBusUtils.post(EventMessage<Any>(20004, from))
            }

            override fun onFailure(reason: String) {
                LoginObserver.getInstance().notifyLoginStatus(from, LoginObserver.STATUS_FAIL)
            }
        })
    }
}
