package com.daldania.fastcleaner.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.pm.PackageInfoCompat;

import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.basecommon.utils.TokenUtils;
import com.daldania.fastcleaner.common.R;
import com.daldania.lock.utils.SystemHelper;
import com.daldania.network.NetClient;
import com.daldania.travel.manager.UmLoginManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

public class CommonUtils {
    /**
     * Runs posted work on the main thread.
     */
    public static Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Rounds down to two decimals and drops trailing zeros: 12.509 gives "12.5", 300 gives "300".
     * A widened float's noise is rounded away first (to four decimals), so 27.8f (27.7999992...)
     * gives "27.8".
     */
    public static String formatDoubleDown(double value) {
        return BigDecimal.valueOf(formatDoubleDownNum(value)).stripTrailingZeros().toPlainString();
    }

    public static double formatDoubleDownNum(double value) {
        return BigDecimal.valueOf(value).setScale(4, RoundingMode.HALF_UP).setScale(2, RoundingMode.DOWN).doubleValue();
    }

    /**
     * Signed in with WeChat.
     */
    public static boolean isLogin() {
        return UmLoginManager.Companion.getInstance().isWeChatLogin();
    }

    /**
     * The channel this build is published on is Huawei's store.
     */
    public static boolean isHuaWeiChannel() {
        return "huawei".equals(BaseCommonUtil.getApp().getString(R.string.app_channel));
    }

    /**
     * The build is published on the store of a phone maker whose step sensors count short
     * (Huawei, OPPO, vivo, Xiaomi), where the server may have steps corrected.
     */
    public static boolean isStepCorrectChannel() {
        return Arrays.asList("huawei", "oppo", "vivo", "xiaomi")
                .contains(BaseCommonUtil.getApp().getString(R.string.app_channel));
    }

    /**
     * The page was opened from outside the app (the notification or pop-ups: sources "fg_...").
     */
    public static boolean isOuter(String fromSource) {
        return fromSource != null && fromSource.startsWith("fg_");
    }

    /**
     * The page under the top one (the page that opened it), or null.
     */
    public static Activity getSecondActivity() {
        List<Activity> activities = BaseCommonUtil.getActivities();
        return activities.size() > 1 ? activities.get(activities.size() - 2) : null;
    }

    /**
     * The device has no account on the server (no user id), so it cannot withdraw.
     */
    public static boolean isLogout() {
        return TokenUtils.getUserID(NetClient.APP_KEY) <= 0;
    }

    /**
     * None of the app's pages is in the foreground.
     */
    public static boolean isBackground() {
        return !SystemHelper.isRunningForeground(BaseCommonUtil.getApp());
    }

    public static boolean isNetWorkConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The top page is a splash screen, which the guide waits behind.
     */
    public static boolean isTopSplash() {
        Activity top = BaseCommonUtil.getTopActivity();
        return top != null && top.getClass().getSimpleName().contains("Splash");
    }

    /**
     * This build's version code, 0 when unknown.
     */
    public static int getVersionCode() {
        try {
            Context app = BaseCommonUtil.getApp();
            return (int) PackageInfoCompat.getLongVersionCode(app.getPackageManager().getPackageInfo(app.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
