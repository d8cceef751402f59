/*
 * On each update the system asks for, builds one RemoteViews that shows today's step count
 * followed by 步. It then applies that same view to every placed widget id at once.
 */
package com.elrivel.net.red.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import net.it.work.stepmodule.StepManageUtils;

import a.com.happy.step.R;

/**
 * The home screen widget: today's steps.
 */
public class StepWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_step);
        views.setTextViewText(R.id.tv_widget_step, StepManageUtils.Companion.getInstance().getTodayStepNum() + "步");
        manager.updateAppWidget(appWidgetIds, views);
    }
}
