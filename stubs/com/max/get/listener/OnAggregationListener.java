/*
 * Stand-in for the ad SDK's OnAggregationListener (the SDK is not available): the callbacks of one
 * ad render.
 */
package com.max.get.listener;

import com.max.get.model.AdData;
import com.max.get.model.Parameters;

public abstract class OnAggregationListener {
    /**
     * The ad is on screen.
     */
    public void onRenderingSuccess(Parameters parameters, AdData adData) {
    }

    /**
     * The ad is done; BazPreLoadHelper.isReward tells whether it earned the reward.
     */
    public void onComplete(Parameters parameters, AdData adData) {
    }
}
