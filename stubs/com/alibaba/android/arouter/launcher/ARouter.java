/*
 * Stand-in for ARouter's router, which finds its route table by scanning dex files and so cannot
 * route on the JVM: this one starts the activity of the app's manifest whose class carries the
 * path in its @Route.
 */
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;

public final class ARouter {
    private static final ARouter instance = new ARouter();

    public static ARouter getInstance() {
        return instance;
    }

    /**
     * Starts the activity routed at path with the flags and extras; false when no manifest
     * activity carries the path.
     */
    public boolean navigation(Context context, String path, int flags, Bundle extras) {
        String activity = find(context, path);
        if (activity == null) {
            Log.w("ARouter", "There is no route matched: " + path);
            return false;
        }
        Intent intent = new Intent().setClassName(context, activity).addFlags(flags);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    private String find(Context context, String path) {
        ActivityInfo[] activities;
        try {
            activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        for (ActivityInfo info : activities == null ? new ActivityInfo[0] : activities) {
            try {
                Route route = Class.forName(info.name).getAnnotation(Route.class);
                if (route != null && route.path().equals(path)) {
                    return info.name;
                }
            } catch (ClassNotFoundException e) {
                Log.w("ARouter", "Activity class missing: " + info.name);
            }
        }
        return null;
    }
}
