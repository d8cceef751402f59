package com.daldania.fastcleaner.common.http;

import android.content.Context;

import com.daldania.fastcleaner.common.model.StartInfo;
import com.daldania.network.NetClient;
import com.daldania.network.listener.OnServerResponseListener;

import java.util.Collections;

/**
 * Requests for the app's remote configs.
 */
public class SysRequest {
    private static final SysRequest instance = new SysRequest();

    public static SysRequest getInstance() {
        return instance;
    }

    /**
     * Asks the server for the config with the given id (8 is the start config); the listener gets
     * requestId back.
     */
    public void getMc(Context context, int requestId, int configId, OnServerResponseListener<StartInfo> listener) {
        NetClient.post("sys/mc", Collections.singletonMap("config_id", configId), StartInfo.class, requestId, listener);
    }
}
