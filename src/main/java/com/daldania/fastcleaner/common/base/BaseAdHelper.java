package com.daldania.fastcleaner.common.base;

import android.app.Activity;

import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.fastcleaner.common.manager.RewardVideoManager;
import com.max.get.listener.OnAggregationListener;
import com.max.get.model.AdData;
import com.max.get.model.Parameters;
import com.max.get.utils.AdGet;

/**
 * Renders rewarded ads over the top page through the ad SDK and tells RewardVideoManager when one
 * is on screen.
 */
public class BaseAdHelper {
    private static final BaseAdHelper instance = new BaseAdHelper();

    public static BaseAdHelper getInstance() {
        return instance;
    }

    public void renderAd(int position, int scene, final OnAggregationListener listener) {
        final Activity activity = BaseCommonUtil.getTopActivity();
        Parameters parameters = new Parameters();
        parameters.position = position;
        parameters.scenes = scene;
        AdGet.renderReward(activity, parameters, new OnAggregationListener() {
            @Override
            public void onRenderingSuccess(Parameters parameters, AdData adData) {
                // The ad renders in its own page, now the top one.
                RewardVideoManager.getInstance().onRenderingSuccess(BaseCommonUtil.getTopActivity(), parameters, adData);
            }

            @Override
            public void onComplete(Parameters parameters, AdData adData) {
                listener.onComplete(parameters, adData);
            }
        });
    }
}
