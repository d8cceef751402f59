package com.daldania.basecommon.utils;

/**
 * The user id that the server gave this device at registration, 0 before it registered.
 */
public class TokenUtils {
    private static final String KEY_USER_ID = "key_user_id";

    public static long getUserID(String appKey) {
        return MMKVUtil.get(KEY_USER_ID + "_" + appKey, 0L);
    }

    public static void setUserID(String appKey, long userId) {
        MMKVUtil.set(KEY_USER_ID + "_" + appKey, userId);
    }
}
