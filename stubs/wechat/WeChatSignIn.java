/*
 * Stand-in for WeChat sign-in (the WeChat SDK and app), which can't be had here: every sign-in
 * signs in one fixed test identity (an open id and a nickname, no avatar). The answer comes later on the main thread, as WeChat's does
 * after its own screen. failNextSignIn() makes the next sign-in fail, as a cancelled one does.
 */
package wechat;

import android.os.Handler;
import android.os.Looper;

public final class WeChatSignIn {
    public static final String TEST_OPEN_ID = "wx-test-open-id";
    public static final String TEST_NICK_NAME = "微信测试用户";

    public interface Callback {
        void onSuccess(String openId, String nickName, String avatar);

        void onFailure(String reason);
    }

    private static boolean failNext;

    private WeChatSignIn() {
    }

    public static void failNextSignIn() {
        failNext = true;
    }

    public static void signIn(Callback callback) {
        boolean fail = failNext;
        failNext = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                callback.onFailure("user cancelled");
            } else {
                callback.onSuccess(TEST_OPEN_ID, TEST_NICK_NAME, "");
            }
        });
    }
}
