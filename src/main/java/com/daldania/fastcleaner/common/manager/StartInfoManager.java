/*
 * Holds the remote start configuration in memory, backed by MMKV storage, and getStartInfo never
 * returns null. getStartInfo loads it lazily from the stored JSON, or builds a default and
 * restores some fields from separately stored keys. loadStartInfoConfigCallback requests a new
 * config after checking for a user id. On a qualified response it replaces the cached copy, stores
 * the JSON and the separate keys, and then notifies the optional callback and the registered
 * listener. refresh forces three fields and stores only the JSON.
 */
package com.daldania.fastcleaner.common.manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.max.get.network.ResponseHelper;
import com.daldania.basecommon.track.CommonTracking;
import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.basecommon.utils.TokenUtils;
import com.daldania.fastcleaner.common.CommonConfig;
import com.daldania.fastcleaner.common.http.SysRequest;
import com.daldania.fastcleaner.common.model.StartInfo;
import com.daldania.network.listener.OnServerResponseListener;
import com.daldania.network.model.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 远程配置管理类
 */
public class StartInfoManager {
    /**
     * Null until the first getStartInfo call or a successful load.
     */
    private StartInfo startInfo;
    /**
     * One listener only; registering replaces the previous one.
     */
    private OnRemoteStarInfoLoaded remoteListener;

    private StartInfoManager() {

    }
    public static class Holder{
        public static StartInfoManager INSTANCE = new StartInfoManager();

        private Holder() {}
    }
    public static StartInfoManager getInstance() {
        return Holder.INSTANCE;
    }
    public StartInfo getStartInfo() {
        if (startInfo == null) {
            String startInfo_str = MMKVUtil.get("key_start_info", "");
            if (!TextUtils.isEmpty(startInfo_str)) {
                try {
                    startInfo = new Gson().fromJson(startInfo_str, StartInfo.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Reached when no JSON is stored or it fails to parse.
            if (startInfo == null) {
                startInfo = new StartInfo();
                // 从单独保存的键中恢复配置
                startInfo.outside_open = MMKVUtil.get("key_outside_open", startInfo.outside_open);
                startInfo.wall_paper_open = MMKVUtil.get("key_wall_paper", startInfo.wall_paper_open);
                startInfo.viscera = MMKVUtil.get("key_viscera", startInfo.viscera);
                startInfo.main_tab_baidu = MMKVUtil.get("key_main_tab_baidu", startInfo.main_tab_baidu);
                // Stored as a boolean. The default value is kept only when the stored flag is
                // true, otherwise 0: a default of 1 with a stored false gives 0, and a default of
                // 0 always stays 0.
                startInfo.key_is_nature = MMKVUtil.get("key_is_nature", (startInfo.key_is_nature == 1)) ? startInfo.key_is_nature : 0;
            }
        }
        if (startInfo == null) {
            startInfo = new StartInfo();
        }
        return startInfo;
    }
    /**
     * 加载启动配置信息
     */
    public void loadStartInfo(Context context, OnServerResponseListener<StartInfo> callback) {
        long user_id = TokenUtils.getUserID("step_app_ad");
        // With no user id the request is not sent; a non-null callback gets an error with code -9
        // instead.
        if (user_id <= 0) {
            // 没有获取到服务端授权
            if (callback != null) {
                BaseResponse<StartInfo> startInfoBaseResponse = new BaseResponse<>();
                startInfoBaseResponse.setCode(-9);
                startInfoBaseResponse.setMessage("user id is empty");
                callback.error(0, startInfoBaseResponse);
            }
            return;
        }
        SysRequest.getInstance().getMc(context, 0,8, callback);
    }
    /**
     * 带有回调的请求开始信息
     */
    public void loadStartInfoConfigCallback(final Context context, final OnConfigCallback onConfigCallback) {

        // Captured before the request so the key_is_nature value can be compared after the
        // response.
        final StartInfo old = getInstance().getStartInfo();
        loadStartInfo(context, new OnServerResponseListener<StartInfo>() {
            @Override
            public void success(int configs_id, BaseResponse<StartInfo> startInfoBaseResponse) {

                if (ResponseHelper.isQualifedData(startInfoBaseResponse)) {
                    // 服务器返回正常参数
                    boolean is_r_old = old.key_is_nature == 1;

                    startInfo = startInfoBaseResponse.getData();

                    // Set when the flag goes from 1 to 0; nothing here clears it again.
                    if (is_r_old && startInfo.key_is_nature == 0) {
                        CommonConfig.isChange = true;
                    }

                    // Stored both as JSON and as separate keys, so getStartInfo can restore these
                    // fields if the JSON cannot be read.
                    MMKVUtil.set("key_start_info", new Gson().toJson(startInfo));
                    MMKVUtil.set("key_is_remote_default", false);
                    MMKVUtil.set("key_outside_open", startInfo.outside_open);
                    MMKVUtil.set("key_wall_paper", startInfo.wall_paper_open);
                    MMKVUtil.set("key_viscera", startInfo.viscera);
                    MMKVUtil.set("key_main_tab_baidu", startInfoBaseResponse.getData().main_tab_baidu);
                    MMKVUtil.set("key_is_nature", (startInfoBaseResponse.getData().key_is_nature == 1));
                    try {
                        MMKVUtil.set("key_position_8_interval", System.currentTimeMillis());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        Map<String, String> paramsVideo = new HashMap<>();
                        paramsVideo.put("outside_open", "" + startInfo.outside_open);
                        paramsVideo.put("viscera", "" + startInfo.viscera);
                        paramsVideo.put("key_is_nature", "" + startInfo.key_is_nature);
                        CommonTracking.onUmEventObject(context, "StartInfoSuccess", paramsVideo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        StartInfo startInfo = StartInfoManager.getInstance().getStartInfo();
                        Map<String, String> paramsVideo = new HashMap<>();
                        paramsVideo.put("outside_open", "" + startInfo.outside_open);
                        paramsVideo.put("viscera", "" + startInfo.viscera);
                        paramsVideo.put("key_is_nature", "" + startInfo.key_is_nature);
                        CommonTracking.onUmEventObject(context, "StartInfoError", paramsVideo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The callback runs after both branches and also on error; the registered listener
                // runs only here in success, including unqualified responses.
                if (onConfigCallback != null) {
                    onConfigCallback.configCallback();
                }

                if (remoteListener != null) {
                    remoteListener.onRemoteLoaded();
                }
            }

            @Override
            public void error(int configs_id, BaseResponse startInfoBaseResponse) {
                // The registered listener is not notified on error.
                if (onConfigCallback != null) {
                    onConfigCallback.configCallback();
                }
            }
        });
    }

    /**
     * 加载启动配置信息
     */
    public void loadStartInfo(Context context) {
        // 仅仅用来更新数据，不用回调
        loadStartInfoConfigCallback(context, null);
    }
    /**
     * 远程配置成功后的回调
     */
    public void registerRemoteStartInfoLoadListener(OnRemoteStarInfoLoaded listener) {
        remoteListener = listener;
    }

    /**
     * Changes the cached object and its stored JSON only; the separate keys keep their old values,
     * so a default rebuilt from them would not include these changes.
     */
    public void refresh() {
        try {
            startInfo = getStartInfo();
            startInfo.key_is_nature = 0;
            startInfo.viscera = 1;
            startInfo.outside_open = 1;
            MMKVUtil.set("key_start_info", new Gson().toJson(startInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnRemoteStarInfoLoaded {
        void onRemoteLoaded();
    }

    /**
     * Runs after every response, success or error.
     */
    public interface OnConfigCallback {
        void configCallback();
    }
}
