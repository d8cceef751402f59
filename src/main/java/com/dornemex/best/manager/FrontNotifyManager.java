/*
 * Keeps one ongoing notification, id 1001, in line with the singleton's coin count and course.
 * Each update method stores its value and then reposts the whole notification, so the newest coins
 * and course always show together.
 */
package com.dornemex.best.manager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.daldania.basecommon.utils.BaseCommonUtil;

import net.it.work.common.bean.HomeStepInfo;
import net.it.work.coursemodule.bean.NotifyCourseInfo;

/**
 * The app's standing notification: the user's coins and today's walking course, posted again at
 * each change.
 */
public class FrontNotifyManager {
    public static final int NOTIFY_ID = 1001;
    private static final String CHANNEL_ID = "front";
    private static final FrontNotifyManager instance = new FrontNotifyManager();

    /**
     * Seeded from the stored home info when the singleton is built, so a course update posted
     * before any updateCoinNum still shows a coin count.
     */
    private int coinNum = new HomeStepInfo().getData().getIntegral();
    private NotifyCourseInfo course;

    public static FrontNotifyManager getInstance() {
        return instance;
    }

    /**
     * Shows the course, or none for null.
     */
    public void updateCourseData(NotifyCourseInfo info) {
        course = info;
        notifyFront();
    }

    public void updateCoinNum(int coinNum) {
        this.coinNum = coinNum;
        notifyFront();
    }

    private void notifyFront() {
        Context app = BaseCommonUtil.getApp();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later a notification without a channel is not shown, so the channel
            // is ensured before every post; creating it again does not add a second channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "常驻通知", NotificationManager.IMPORTANCE_LOW));
        }
        // Reposting under the same id replaces the earlier notification. A null course leaves the
        // text line empty; step 3000 with target 6000 reads "name 3000/6000步".
        manager.notify(NOTIFY_ID, new NotificationCompat.Builder(app, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("我的金币 " + coinNum)
                .setContentText(course == null ? null : course.name + " " + course.step + "/" + course.target_step + "步")
                .setOngoing(true)
                .build());
    }
}
