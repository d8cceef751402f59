/*
 * Stand-in for the ad SDK's AdGet (the SDK is not available). A reward video plays in its own
 * page (RewardVideoActivity), started over the calling activity with the position's preloaded ad:
 * once the page is created it renders and earns its reward (unless closeBeforeEnd is set), and it
 * is on top while that page is the resumed one; closing the page completes it. Interstitials are
 * only recorded.
 */
package com.max.get.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.max.get.common.BazPreLoadHelper;
import com.max.get.listener.OnAggregationListener;
import com.max.get.model.AdData;
import com.max.get.model.Parameters;

import java.util.ArrayList;
import java.util.List;

public class AdGet {
    /**
     * The pages ("from") that showed an interstitial, in order.
     */
    public static final List<String> interstitials = new ArrayList<>();

    /**
     * The next reward video is closed before its end: it earns no reward.
     */
    public static boolean closeBeforeEnd;

    private static Application app;
    private static Activity adActivity;
    private static Activity resumed;
    private static Parameters parameters;
    private static AdData adData;
    private static OnAggregationListener listener;

    public static void renderReward(Activity activity, Parameters parameters, OnAggregationListener listener) {
        watch(activity.getApplication());
        AdGet.parameters = parameters;
        AdGet.adData = BazPreLoadHelper.render(parameters.position).adData;
        AdGet.listener = listener;
        activity.startActivity(new Intent(activity, RewardVideoActivity.class));
    }

    /**
     * The video's page is created: the video renders in it.
     */
    static void onShown(Activity page) {
        adActivity = page;
        listener.onRenderingSuccess(parameters, adData);
        BazPreLoadHelper.setReward(parameters.position, !closeBeforeEnd);
        closeBeforeEnd = false;
    }

    /**
     * The video's page is closed: the video ends.
     */
    static void onClosed() {
        listener.onComplete(parameters, adData);
    }

    /**
     * Shows the interstitial preloaded at the position, if there is one.
     */
    public static void renderInterstitial(int position, String from) {
        if (BazPreLoadHelper.findNewPreload(position) != null) {
            interstitials.add(from);
        }
    }

    public static boolean isTopAdActive(Activity activity) {
        return activity != null && activity == adActivity && activity == resumed;
    }

    private static void watch(Application application) {
        if (app == application) {
            return;
        }
        app = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                resumed = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (resumed == activity) {
                    resumed = null;
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (adActivity == activity) {
                    adActivity = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
