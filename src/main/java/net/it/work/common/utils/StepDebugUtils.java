/*
 * Reports whether the running app is debuggable, read from its application flags on every call.
 * When BaseCommonUtil has no app, it answers false.
 */
package net.it.work.common.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.daldania.basecommon.utils.BaseCommonUtil;

/**
 * Debug switch: on in a debuggable build.
 */
public class StepDebugUtils {
    private static final StepDebugUtils instance = new StepDebugUtils();

    public static StepDebugUtils getInstance() {
        return instance;
    }

    public boolean isDebug() {
        Application app = BaseCommonUtil.getApp();
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
