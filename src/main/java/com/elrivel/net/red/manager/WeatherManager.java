/*
 * Fetches the weather at most once per day that a fetch succeeds. init compares today's date
 * string with the stored day and posts weather/today only when they differ; on qualified data it
 * stores the JSON, then the day. A failed or unqualified reply stores nothing, so the next init
 * tries again.
 */
package com.elrivel.net.red.manager;

import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.fastcleaner.common.utils.TimeUtils;
import com.daldania.network.NetClient;
import com.daldania.network.listener.OnServerResponseListener;
import com.daldania.network.model.BaseResponse;
import com.google.gson.JsonObject;
import com.max.get.network.ResponseHelper;

import java.util.Collections;

/**
 * Today's weather from the server, kept under key_weather (JSON) with its day under
 * key_weather_day.
 */
public class WeatherManager {
    public static final String KEY_WEATHER = "key_weather";
    private static final String KEY_WEATHER_DAY = "key_weather_day";
    private static final WeatherManager instance = new WeatherManager();

    public static WeatherManager getInstance() {
        return instance;
    }

    /**
     * Fetches today's weather unless it is kept already.
     */
    public void init() {
        String today = TimeUtils.currentSysTime();
        if (today.equals(MMKVUtil.get(KEY_WEATHER_DAY, ""))) {
            return;
        }
        // today is captured by the callback, so a reply arriving after midnight still records the
        // day the request was made for.
        NetClient.post("weather/today", Collections.emptyMap(), JsonObject.class, 0, new OnServerResponseListener<JsonObject>() {
            @Override
            public void success(int requestId, BaseResponse<JsonObject> response) {
                if (ResponseHelper.isQualifedData(response)) {
                    MMKVUtil.set(KEY_WEATHER, response.getData().toString());
                    // Written after the weather so the day key never marks a day whose JSON was
                    // not stored.
                    MMKVUtil.set(KEY_WEATHER_DAY, today);
                }
            }

            @Override
            public void error(int requestId, BaseResponse<JsonObject> response) {
            }
        });
    }
}
