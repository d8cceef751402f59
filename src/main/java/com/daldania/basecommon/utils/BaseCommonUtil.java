/*
 * Holds the Application and an ordered list of live activities, kept current by lifecycle
 * callbacks that init registers.
 */
package com.daldania.basecommon.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the application and the stack of started activities, the top one last.
 */
public class BaseCommonUtil {
    private static Application app;
    private static final List<Activity> activities = new ArrayList<>();

    /**
     * init must run before getApp, DensityUtils or ScreenUtils are used. Until then getApp returns
     * null.
     */
    public static void init(Application application) {
        app = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // New activities go to the end of the list.
                activities.add(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The resumed activity becomes the top one.
                activities.remove(activity);
                // For example, with list [A, B], resuming A gives [B, A], so getTopActivity
                // returns A.
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removal on destroy keeps finished activities out of getTopActivity.
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static Application getApp() {
        return app;
    }

    /**
     * The most recently resumed activity that is still alive, or null.
     */
    public static Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static List<Activity> getActivities() {
        // This returns the live list itself, so changes made by the callbacks show through to
        // callers.
        return activities;
    }
}
