/*
 * Builds each wallet request from a path, a parameter map, the class or type the answer is parsed
 * into and a fixed request id. It passes them to NetClient.post together with the caller's
 * listener. One shared instance is reached through getInstance. It keeps no state between calls,
 * so the calls may be made in any order.
 */
package com.daldania.withdraw.network;

import android.app.Activity;

import com.daldania.fastcleaner.common.model.ReceiveGold;
import com.daldania.network.NetClient;
import com.daldania.network.listener.OnServerResponseListener;
import com.daldania.withdraw.model.WdHistory;
import com.daldania.withdraw.model.WdRange;
import com.daldania.withdraw.model.WdResult;
import com.google.gson.reflect.TypeToken;
import com.max.get.model.CacheAdInfoChild;
import com.max.get.model.NetAdInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The wallet's requests; the listener gets the request id: 1 wallet info, 2 withdraw, 3 history,
 * 4 SMS code, 5 phone binding, 6 id certification, 7 video box gold.
 */
public class WdRequest {
    private static final WdRequest instance = new WdRequest();

    public static WdRequest getInstance() {
        return instance;
    }

    public void getWdInfo(Activity activity, OnServerResponseListener listener) {
        // Sends no parameters; the answer is parsed as WdRange.
        NetClient.post("withdraw/info", new HashMap<>(), WdRange.class, 1, listener);
    }

    public void postWithdraw(Activity activity, int type, double money, OnServerResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        // type is 1 for a coin withdrawal or 2 for a balance one, as WdRange lists them, and money
        // is the amount in yuan.
        params.put("type", type);
        params.put("money", money);
        NetClient.post("withdraw/submit", params, WdResult.class, 2, listener);
    }

    public void getWdHistory(Activity activity, OnServerResponseListener<List<WdHistory>> listener) {
        // An anonymous TypeToken subclass keeps the generic type List<WdHistory> at runtime, so
        // the answer is parsed into a list rather than a single object.
        NetClient.post("withdraw/history", new HashMap<>(), new TypeToken<List<WdHistory>>() {
        }.getType(), 3, listener);
    }

    public void postUserSmsCode(Activity activity, String phone, OnServerResponseListener listener) {
        // Map.of builds an immutable map and throws NullPointerException on a null value, so phone
        // must not be null.
        NetClient.post("withdraw/sms_code", Map.of("phone", phone), Object.class, 4, listener);
    }

    public void phoneBind(Activity activity, String phone, int code, OnServerResponseListener listener) {
        // The same Map.of null rule applies to phone, and code is boxed to an Integer.
        NetClient.post("withdraw/bind_phone", Map.of("phone", phone, "code", code), Object.class, 5, listener);
    }

    public void AuthIdBind(Activity activity, String name, String idCard, OnServerResponseListener listener) {
        // Map.of throws NullPointerException if name or idCard is null.
        NetClient.post("withdraw/auth", Map.of("name", name, "id_card", idCard), Object.class, 6, listener);
    }

    public void postReceiveBox(Activity activity, CacheAdInfoChild info, NetAdInfo netAdInfo, OnServerResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("ad_id", netAdInfo.ad_id);
        // Without cache info the sid is sent as an empty string. netAdInfo is read without a check
        // and must not be null.
        params.put("sid", info == null ? "" : info.adData.sid);
        NetClient.post("withdraw/receive_box", params, ReceiveGold.class, 7, listener);
    }
}
