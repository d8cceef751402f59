package com.daldania.vit.fg.cache;

import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.network.listener.OnServerResponseListener;
import com.daldania.network.model.BaseResponse;
import com.daldania.vit.fg.nw.FgRt;
import com.google.gson.Gson;
import com.max.get.network.ResponseHelper;

public class VitroCache {
    private static final String KEY_HK_INFO = "key_hk_info";

    /**
     * The step correction flags as the server last gave them, or null before any arrived; each
     * call asks the server for them again.
     */
    public static HkInfo getHkInfo() {
        FgRt.getInstance().getHkInfo(new OnServerResponseListener<HkInfo>() {
            @Override
            public void success(int requestId, BaseResponse<HkInfo> response) {
                if (ResponseHelper.isQualifedData(response)) {
                    MMKVUtil.set(KEY_HK_INFO, new Gson().toJson(response.getData()));
                }
            }

            @Override
            public void error(int requestId, BaseResponse<HkInfo> response) {
            }
        });
        return new Gson().fromJson(MMKVUtil.get(KEY_HK_INFO, ""), HkInfo.class);
    }
}
