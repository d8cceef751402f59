package com.daldania.travel.manager

import com.daldania.basecommon.model.EventMessage
import com.daldania.basecommon.utils.EventBusUtils
import com.daldania.basecommon.utils.MMKVUtil
import com.daldania.fastcleaner.common.manager.LoginObserver
import wechat.WeChatSignIn

/**
 * WeChat sign-in of the user; the signed-in state is kept in MMKVUtil.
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
            override fun onSuccess(openId: String) {
                MMKVUtil.set(KEY_WE_CHAT_LOGIN, true)
                LoginObserver.getInstance().notifyLoginStatus(from, LoginObserver.STATUS_SUCCESS)
                EventBusUtils.post(EventMessage<Any>(20004, from))
            }

            override fun onFailure(reason: String) {
                LoginObserver.getInstance().notifyLoginStatus(from, LoginObserver.STATUS_FAIL)
            }
        })
    }
}
