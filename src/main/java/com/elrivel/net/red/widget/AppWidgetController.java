package com.elrivel.net.red.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Build;

public class AppWidgetController {
    /**
     * Offers the step widget for the home screen while none is placed and the launcher can pin
     * one: a dialog whose button asks the launcher to pin it.
     */
    public static void addAppWidget(Activity activity) {
        AppWidgetManager manager = AppWidgetManager.getInstance(activity);
        ComponentName provider = new ComponentName(activity, StepWidgetProvider.class);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !manager.isRequestPinAppWidgetSupported()
                || manager.getAppWidgetIds(provider).length > 0 || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("把步数小组件添加到桌面，随时查看今日步数")
                .setPositiveButton("添加", (dialog, which) -> manager.requestPinAppWidget(provider, null, null))
                .setNegativeButton("取消", null)
                .show();
    }
}
