package com.daldania.travel.manager

import com.daldania.basecommon.utils.MMKVUtil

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
}
