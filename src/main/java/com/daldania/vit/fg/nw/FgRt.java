package com.daldania.vit.fg.nw;

import android.app.Activity;
import android.os.Build;

import com.daldania.fastcleaner.common.utils.CommonToastUtils;
import com.daldania.network.NetClient;
import com.daldania.network.listener.OnServerResponseListener;
import com.daldania.network.model.BaseResponse;
import com.daldania.vit.fg.cache.HkInfo;
import com.max.get.model.CacheAdInfoChild;
import com.max.get.model.NetAdInfo;
import com.max.get.network.ResponseHelper;

import net.it.work.common.bean.HomeStepInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Requests of the outside pop-ups: the gold for a watched reward video and the step correction
 * flags.
 */
public class FgRt {
    private static final FgRt instance = new FgRt();

    public static FgRt getInstance() {
        return instance;
    }

    /**
     * The gold one video gave and the user's coins after it.
     */
    public static class GoldResult {
        public int gold;
        public int integral;
    }

    public interface OnReceiveGoldListener {
        void onReceive(GoldResult data);
    }

    /**
     * Claims the gold for the watched video (its ad slot and render id). On success the user's
     * coins are stored and the listener is told, unless the page has finished; otherwise the
     * server's message shows.
     */
    public void postReceiveGold(Activity activity, NetAdInfo adInfo, CacheAdInfoChild child, OnReceiveGoldListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("ad_id", adInfo == null ? 0 : adInfo.ad_id);
        params.put("sid", child.adData.sid);
        NetClient.post("fg/receive_gold", params, GoldResult.class, 0, new OnServerResponseListener<GoldResult>() {
            @Override
            public void success(int requestId, BaseResponse<GoldResult> response) {
                if (!ResponseHelper.isQualifedData(response)) {
                    CommonToastUtils.showToast(response.getMessage());
                    return;
                }
                HomeStepInfo info = new HomeStepInfo().getData();
                info.setIntegral(response.getData().integral);
                info.addData();
                if (!activity.isFinishing()) {
                    listener.onReceive(response.getData());
                }
            }

            @Override
            public void error(int requestId, BaseResponse<GoldResult> response) {
                CommonToastUtils.showToast(response.getMessage());
            }
        });
    }

    /**
     * Asks for this device's step correction flags (the server decides by the phone's brand).
     */
    public void getHkInfo(OnServerResponseListener<HkInfo> listener) {
        NetClient.post("fg/hk", Collections.singletonMap("brand", Build.BRAND), HkInfo.class, 0, listener);
    }
}
