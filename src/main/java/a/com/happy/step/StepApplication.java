package a.com.happy.step;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.basecommon.utils.TokenUtils;
import com.daldania.fastcleaner.common.manager.RewardVideoManager;
import com.daldania.fastcleaner.common.manager.StartInfoManager;
import com.daldania.network.NetClient;
import com.daldania.network.listener.OnServerResponseListener;
import com.daldania.network.model.BaseResponse;
import com.google.gson.JsonObject;
import com.max.get.network.ResponseHelper;

import net.it.work.common.utils.RunLogger;

import java.util.Collections;
import java.util.UUID;

public class StepApplication extends Application {
    private static final String KEY_DEVICE_ID = "key_device_id";

    @Override
    public void onCreate() {
        super.onCreate();
        BaseCommonUtil.init(this);
        RunLogger.init(this);
        start();
        tickRewardVideo(new Handler(Looper.getMainLooper()));
    }

    /**
     * Runs RewardVideoManager's tick now and then once a second.
     */
    private void tickRewardVideo(Handler handler) {
        RewardVideoManager.getInstance().startIntervalTask();
        handler.postDelayed(() -> tickRewardVideo(handler), 1000);
    }

    /**
     * The app's start with the server: registers this device when no user id is stored yet, then
     * loads the start config.
     */
    public void start() {
        register(() -> StartInfoManager.getInstance().loadStartInfo(this));
    }

    /**
     * Registers this device with the server when no user id is stored yet.
     */
    public void register() {
        register(null);
    }

    /**
     * Registers when no user id is stored yet; then, with a user id, runs registered.
     */
    private void register(Runnable registered) {
        if (TokenUtils.getUserID(NetClient.APP_KEY) > 0) {
            if (registered != null) {
                registered.run();
            }
            return;
        }
        String deviceId = MMKVUtil.get(KEY_DEVICE_ID, "");
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString();
            MMKVUtil.set(KEY_DEVICE_ID, deviceId);
        }
        NetClient.post("user/register", Collections.singletonMap("device_id", deviceId), JsonObject.class, 0,
                new OnServerResponseListener<JsonObject>() {
                    @Override
                    public void success(int requestId, BaseResponse<JsonObject> response) {
                        if (ResponseHelper.isQualifedData(response)) {
                            TokenUtils.setUserID(NetClient.APP_KEY, response.getData().get("user_id").getAsLong());
                            if (registered != null) {
                                registered.run();
                            }
                        }
                    }

                    @Override
                    public void error(int requestId, BaseResponse<JsonObject> response) {
                    }
                });
    }
}
