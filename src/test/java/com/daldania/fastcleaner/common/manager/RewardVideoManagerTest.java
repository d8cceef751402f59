/*
 * Drives the recall flow around a reward video under Robolectric. A plain page is opened, position
 * 5 is rendered over it as a reward video, and simulated seconds on the main looper advance the
 * manager. The tests read three outputs: the progress label inside the ad page, whether the
 * manager is intercepting, and whether a RecallActivity intent was started. Waits come from
 * StartInfo.recall_bs_time and are counted in seconds; a recall needs the count to pass a wait, so
 * a wait of 50 gives nothing at 50 seconds and a recall at 51.
 */
package com.daldania.fastcleaner.common.manager;

import static android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
import static android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.view.ViewGroup;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.fastcleaner.common.R;
import com.daldania.fastcleaner.common.base.BaseAdHelper;
import com.daldania.fastcleaner.common.base.RecallActivity;
import com.daldania.fastcleaner.common.model.StartInfo;
import com.max.get.common.BazPreLoadHelper;
import com.max.get.listener.OnAggregationListener;
import com.max.get.utils.RewardVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;

import a.com.happy.step.TestServer;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<Activity> page;
    private ActivityController<RewardVideoActivity> adPage;

    @Before
    public void setUp() {
        // A fresh manager per test; otherwise the previous test's counters and wait list would
        // carry over.
        RewardVideoManager.Holder.INSTANCE = new RewardVideoManager();
        // Clearing the cached config makes the next getStartInfo build a new StartInfo, so
        // config() edits one that no other test has changed.
        ReflectionHelpers.setField(StartInfoManager.getInstance(), "startInfo", null);
    }

    /**
     * Turns recall and its label on and sets the comma-separated waits on the cached StartInfo.
     * Null or "" leaves the fallback wait of 50 in force, as
     * retriesAfterEachWaitOfTheListThenStops shows.
     */
    private StartInfo config(String waits) {
        StartInfo info = StartInfoManager.getInstance().getStartInfo();
        info.recall_open = 1;
        info.recall_label_open = 1;
        info.recall_bs_time = waits;
        return info;
    }

    /**
     * Opens a page and over it the reward video of position 5, in the page it starts.
     */
    private void render(int pid) {
        page = Robolectric.buildActivity(Activity.class).setup();
        // The pid goes on the preloaded ad data; pid 13 is the one the manager neither labels nor
        // recalls.
        BazPreLoadHelper.preload(5).adData.pid = pid;
        // Scene 12 is what the recall intent later carries as its ad_scenes extra.
        BaseAdHelper.getInstance().renderAd(5, 12, new OnAggregationListener() {
        });
        // The ad page is built from the intent that renderAd started, so bar() reads the label
        // placed in that page.
        adPage = Robolectric.buildActivity(RewardVideoActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    /**
     * Seconds pass: the Application ticks the manager once each.
     */
    private void ticks(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void process(int importance) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.processName = app.getPackageName();
        info.importance = importance;
        // The app's own process is the only one listed, with the given importance; this is how
        // foreground and background are faked.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(info));
    }

    private void background() {
        // Stopping the ad page and marking the process cached together stand for the user leaving
        // the app.
        adPage.pause().stop();
        process(IMPORTANCE_CACHED);
    }

    private float bar() {
        RoundCornerProgressBar bar = adPage.get().findViewById(R.id.process_bar);
        // -1 marks a page with no label and cannot be confused with a real progress, which lies in
        // 0..1.
        return bar == null ? -1 : bar.getProgress();
    }

    private boolean intercepting() {
        return RewardVideoManager.getInstance().isInterceptFg();
    }

    private Intent recall() {
        // Robolectric removes the intent it returns, so a second call returns null until another
        // activity is started.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void tracksARewardVideoAndRecallsTheUser() {
        TestServer.register();
        StartInfoManager.getInstance().loadStartInfo(app);
        // Waits until the server's config has been saved locally, so the manager runs with the
        // real wait list.
        TestServer.waitUntil(() -> !MMKVUtil.get("key_start_info", "").isEmpty());
        render(1);
        assertTrue(BazPreLoadHelper.isReward(5));
        ticks(15);
        // The label fills over 30 seconds: 15 / 30 = 0.5.
        assertEquals(0.5f, bar(), 0.001f);
        background();
        ticks(24); // 15 + 24 under the first wait of 40
        assertTrue(intercepting());
        assertNull(recall());
        // 15 + 24 + 2 = 41 seconds now pass the first wait of 40.
        ticks(2);
        Intent intent = recall();
        assertEquals(RecallActivity.class.getName(), intent.getComponent().getClassName());
        // The scene given to renderAd comes back on the recall intent.
        assertEquals(12, intent.getIntExtra("ad_scenes", 0));
        assertFalse(intercepting());
    }

    @Test
    public void labelFollowsTheTicksWhileTheAdIsOnTop() {
        config("40");
        render(1);
        ticks(3);
        // 3 / 30 = 0.1.
        assertEquals(0.1f, bar(), 0.001f);
        adPage.pause();
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup();
        ticks(3);
        // With another activity over the ad, the three seconds do not move the label.
        assertEquals(0.1f, bar(), 0.001f);
        other.pause();
        adPage.resume();
        ticks(40);
        // 3 + 40 = 43 seconds would give 1.43; the bar stops at 1.
        assertEquals(1f, bar(), 0.001f);

        config("40").recall_label_open = 0;
        render(1);
        // With the label switched off, the ad page has no bar at all.
        assertEquals(-1f, bar(), 0f);
        // pid 13 gets no label; the next ad gets it again.
        config("40");
        render(13);
        assertEquals(-1f, bar(), 0f);
        render(1);
        // A new non-13 ad shows the label again, starting from 0.
        assertEquals(0f, bar(), 0f);
    }

    @Test
    public void countsTheBackgroundWithTheScreenOnAndAfreshEachTime() {
        config("5");
        render(1);
        background();
        PowerManager power = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        // With the screen off, ten seconds neither count toward the wait of 5 nor start
        // interception.
        shadowOf(power).setIsInteractive(false);
        ticks(10);
        assertFalse(intercepting());
        assertNull(recall());
        shadowOf(power).setIsInteractive(true);
        ticks(4);
        // Four seconds with the screen on are enough to start interception.
        assertTrue(intercepting());
        process(IMPORTANCE_FOREGROUND);
        // Bringing the ad back on top starts the count again.
        adPage.start().resume();
        ticks(1);
        background();
        ticks(3); // 1 shown + 3 away
        assertNull(recall());
        // 1 + 3 + 2 = 6 seconds pass the wait of 5.
        ticks(2);
        assertNotNull(recall());
    }

    @Test
    public void retriesAfterEachWaitOfTheListThenStops() {
        config("3,8");
        render(1);
        background();
        ticks(4);
        // 4 seconds pass the first wait of 3.
        assertNotNull(recall());
        ticks(4);
        // 8 seconds reach but do not pass the second wait of 8.
        assertNull(recall());
        ticks(1);
        // 9 passes 8, so the second wait is counted from the same start as the first, not from the
        // first recall.
        assertNotNull(recall());
        ticks(30);
        // Once the list is used up, no more recalls come and interception ends.
        assertNull(recall());
        assertFalse(intercepting());

        for (String waits : new String[]{null, ""}) { // no list, or no number first: falls back to 50
            config(waits);
            render(1);
            background();
            // 50 seconds reach but do not pass the fallback wait.
            ticks(50);
            assertNull(recall());
            ticks(1);
            assertNotNull(recall());
        }
    }

    @Test
    public void neverRecallsPid13() {
        config("3");
        render(13);
        background();
        ticks(20);
        assertNull(recall());
        // Pid 13 is not even intercepted.
        assertFalse(intercepting());
        // A later ad with pid 1 is recalled as usual after 4 seconds, past the wait of 3.
        render(1);
        background();
        ticks(4);
        assertNotNull(recall());
    }

    @Test
    public void recallSucceedsOnlyAfterTheJump() {
        config("3,40");
        render(1);
        background();
        ticks(4);
        Intent intent = recall();
        Robolectric.buildActivity(RecallActivity.class, intent).setup().destroy(); // closed without the button
        ticks(1);
        // Closing the recall page without the button leaves interception on.
        assertTrue(intercepting());

        ActivityController<RecallActivity> recallPage = Robolectric.buildActivity(RecallActivity.class, intent).setup();
        ((ViewGroup) recallPage.get().findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(recallPage.get().isFinishing());
        recallPage.destroy();
        assertFalse(intercepting());
        ticks(60);
        // The second wait of 40 never fires in the 60 seconds after a successful jump.
        assertNull(recall());
    }

    @Test
    public void givesUpWithoutTheSecondPage() {
        config("3");
        render(1);
        // The page under the ad is finished before the user leaves.
        page.get().finish();
        background();
        ticks(2);
        assertTrue(intercepting());
        ticks(30);
        assertNull(recall());
        // By 32 seconds, well past the wait of 3, nothing was started and interception has ended.
        assertFalse(intercepting());
    }

    @Test
    public void aNewRenderStartsOverAndCloseStops() {
        config("3");
        render(1);
        ticks(6);
        // 6 / 30 = 0.2.
        assertEquals(0.2f, bar(), 0.001f);
        // A second render restarts the label: three ticks give 0.1 on the new page.
        render(1);
        ticks(3);
        assertEquals(0.1f, bar(), 0.001f);
        // After close the ticks stop: the bar stays at 0.1, and leaving the app brings no recall
        // or interception.
        RewardVideoManager.getInstance().close();
        ticks(3);
        assertEquals(0.1f, bar(), 0.001f);
        background();
        ticks(10);
        assertNull(recall());
        assertFalse(intercepting());
    }
}
