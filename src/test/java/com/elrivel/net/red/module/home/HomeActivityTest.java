/*
 * Robolectric tests for HomeActivity that run it against the stub server and drive it the way the
 * app does: launch intents with a from_source extra, EventBus messages, tab clicks, reward-video
 * pages and lifecycle steps. setUp clears state held in singletons and statics between tests: the
 * cached start info, the config-change flag, the rendered interstitials, the preloads and the
 * no-sensor step flag. full() switches to full mode before launch, and launch() registers the
 * server once per test, builds the activity and takes its data binding. Helpers read back what a
 * user would see: the current tab's page, the visible texts of a view tree or of the latest
 * dialog, and the foreground notification's fields. Results that depend on the server are polled
 * with TestServer.waitUntil, while main-thread work is flushed by idling the looper.
 */
package com.elrivel.net.red.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daldania.basecommon.model.EventMessage;
import com.daldania.basecommon.utils.EventBusUtils;
import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.basecommon.utils.TokenUtils;
import com.daldania.fastcleaner.common.CommonConfig;
import com.daldania.fastcleaner.common.base.RecallActivity;
import com.daldania.fastcleaner.common.manager.FragmentChangeManager;
import com.daldania.fastcleaner.common.manager.RewardVideoManager;
import com.daldania.fastcleaner.common.manager.StartInfoManager;
import com.daldania.fastcleaner.common.model.EventModel;
import com.daldania.fastcleaner.common.model.StartInfo;
import com.daldania.fastcleaner.common.utils.TimeUtils;
import com.daldania.fastcleaner.databinding.ActivityHomeBinding;
import com.daldania.network.NetClient;
import com.dornemex.best.helper.PlainPageFragment;
import com.dornemex.best.manager.FrontNotifyManager;
import com.max.get.common.BazPreLoadHelper;
import com.max.get.utils.AdGet;
import com.max.get.utils.RewardVideoActivity;

import net.it.work.common.bean.CsjVideoLocalInfo;
import net.it.work.common.bean.HomeStepInfo;
import net.it.work.common.bean.SendRewardType;
import net.it.work.common.bean.SysInfo;
import net.it.work.common.sjifjskd.HomeMediaPlayer;
import net.it.work.common.sjifjskd.HomeMediaPlayerManager;
import net.it.work.common.utils.CommonStepUtils;
import net.it.work.coursemodule.bean.NotifyCourseInfo;
import net.it.work.redpmodule.coin.HomeStepRedPacketView;
import net.it.work.stepmodule.StepManageUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import a.com.happy.step.R;
import a.com.happy.step.StepApplication;
import a.com.happy.step.TestServer;
import server.HomeScreenApi;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * The test manifest's application, cast so the first test can call its start().
     */
    private final StepApplication app = (StepApplication) RuntimeEnvironment.getApplication();
    /**
     * Created on first launch and reused for the rest of the test, so later intents see the same
     * stub users.
     */
    private StubServer server;
    /**
     * Kept so tearDown can take a launched activity through pause, stop and destroy.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;
    private ActivityHomeBinding b;

    @Before
    public void setUp() {
        // Drops the start info the manager holds, so edits a test makes to it do not reach the
        // next test.
        ReflectionHelpers.setField(StartInfoManager.getInstance(), "startInfo", null);
        // Cleared because the first test waits for this flag to turn true after a config reload.
        CommonConfig.isChange = false;
        // Names of rendered interstitials pile up in this static list, and the checks compare it
        // whole.
        AdGet.interstitials.clear();
        // The helper's static preload map outlives a test; the findNewPreload checks rely on it
        // starting empty.
        ReflectionHelpers.<Map<?, ?>>getStaticField(BazPreLoadHelper.class, "preloads").clear();
        // The lifecycle test drops this to 0 and back; every other test expects 1.
        HomeScreenApi.noSensorAdd = 1;
    }

    @After
    public void tearDown() {
        // Null when a test ends before anything was launched.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Full mode, with or without the feed video. */
    private void full(boolean video) {
        // key_is_nature false selects full mode; the start info's video flag then decides whether
        // the video tab is built.
        MMKVUtil.set("key_is_nature", false);
        StartInfoManager.getInstance().getStartInfo().isCsjVideo = video;
    }

    private void launch(String from) {
        // The first test starts the server itself and sets this field, so launch skips registering
        // there.
        if (server == null) {
            server = TestServer.register();
        }
        Intent intent = new Intent(app, HomeActivity.class).putExtra("from_source", from);
        controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        activity = controller.get();
        // The activity's private data binding, read by reflection for its tab buttons, red dots
        // and bottom bar.
        b = ReflectionHelpers.getField(activity, "binding");
        // One second of main-looper time runs the work the activity posted while being created.
        idle(1);
    }

    /** In full mode the home page's dialog chain opens with the server's new-user red packet. */
    private static void awaitNewUserPacket() {
        // Polls, because the packet's text shows only after the server has answered.
        TestServer.waitUntil(() -> dialogText().contains("新人红包"));
    }

    private void newIntent(String from) {
        // Pausing before the new intent and resuming after it follows the order a running activity
        // goes through, so both the new-intent and the resume handling run.
        controller.pause().newIntent(new Intent().putExtra("from_source", from)).resume();
        idle(1);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void post(int code, Object data) {
        // The idle lets main-thread subscribers, and whatever they post, run before the caller
        // asserts.
        EventBusUtils.post(new EventMessage<>(code, data));
        idle(1);
    }

    /** The reward-video page the app started, built over the page that started it. */
    private ActivityController<RewardVideoActivity> videoPage() {
        // getNextStartedActivity takes the oldest intent from the app's started-activity queue and
        // returns null when none is queued, so this must come after the app has started the video
        // page.
        return Robolectric.buildActivity(RewardVideoActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    /**
     * Clicks the root view of the page's content frame.
     */
    private static void tap(ActivityController<?> page) {
        ((ViewGroup) page.get().findViewById(android.R.id.content)).getChildAt(0).performClick();
    }

    private FragmentChangeManager tabs() {
        return ReflectionHelpers.getField(activity, "mFragmentChangeManager");
    }

    /** The title of the shown plain page, or the shown page's class name. */
    private String page() {
        // idle(0) runs tasks already due, such as committed fragment transactions, without moving
        // the clock; the current fragment must also not be hidden.
        idle(0);
        Fragment f = tabs().getCurrentFragment();
        assertFalse(f.isHidden());
        return f instanceof PlainPageFragment ? ((PlainPageFragment) f).getTitle() : f.getClass().getSimpleName();
    }

    /** The shown texts under the view, in layout order. */
    private static List<String> texts(View view, List<String> out) {
        // Only visible views are read, and a hidden group hides its whole subtree; buttons are
        // TextViews too, so tab labels are collected.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** The texts of the latest dialog while it shows. */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty string when no dialog exists or the latest one was dismissed, so contains()
        // polls just keep waiting.
        return dialog == null || !dialog.isShowing() ? ""
                : String.join(" ", texts(dialog.getWindow().getDecorView(), new ArrayList<>()));
    }

    private static CharSequence notificationText(String field) {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The foreground notification is looked up under FrontNotifyManager.NOTIFY_ID; if nothing
        // was posted there, reading n.extras throws a NullPointerException.
        Notification n = shadowOf(manager).getNotification(FrontNotifyManager.NOTIFY_ID);
        return n.extras.getCharSequence(field);
    }

    @Test
    public void startRegistersLoadsTheConfigShowsHomeAndRebuildsTheTabsOnChange() {
        // This test starts the server itself and runs the application's start(), then waits until
        // a start config has been stored.
        server = TestServer.start();
        app.start();
        TestServer.waitUntil(() -> !MMKVUtil.get("key_start_info", "").isEmpty());
        // The package's launcher intent must resolve to HomeActivity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), launcher.getComponent().getClassName());
        launch(null);
        assertEquals("HomeStepFragment", page());
        assertTrue(b.rbHome.isChecked());
        // Before any server change the app runs in nature mode and shows these five tabs.
        assertEquals(Arrays.asList("首页", "指南", "喝水", "冥想", "我的"), texts(b.rgBottom, new ArrayList<>()));
        // Nature mode takes only 20024, 20025 and 20027.
        post(20041, null);
        // 20041 switches to the group tab in full mode; here the page must stay on home.
        assertEquals("HomeStepFragment", page());
        // 20024 with index 1 opens the second tab, and the post with index 0 brings home back.
        post(20024, 1);
        assertEquals("指南", page());
        post(20024, 0);

        // Finds this install's stub user by its user ID and edits its stored start config, so the
        // next load switches to full mode with the video tab.
        StubServer.User user = server.users.get(TokenUtils.getUserID(NetClient.APP_KEY));
        user.startConfig.addProperty("key_is_nature", 0);
        user.startConfig.addProperty("isCsjVideo", true);
        StartInfoManager.getInstance().loadStartInfo(app);
        TestServer.waitUntil(() -> CommonConfig.isChange);
        // The resume sees the change flag, rebuilds the bottom bar and resets the flag, as the
        // next asserts check.
        controller.pause().resume();
        idle(1);
        assertFalse(CommonConfig.isChange);
        assertEquals(Arrays.asList("首页", "答题", "红包群", "视频", "我的"), texts(b.rgBottom, new ArrayList<>()));
        assertEquals("HomeStepFragment", page());
    }

    @Test
    public void theRedPacketGroupSwitchLeavesItsTabOutAndMovesTheVideoTab() {
        full(true);
        // The red packet group switch set to 1 leaves the group tab out of the bar.
        StartInfoManager.getInstance().getStartInfo().oppo_red_packet_close = 1;
        launch(null);
        assertEquals(Arrays.asList("首页", "答题", "视频", "我的"), texts(b.rgBottom, new ArrayList<>()));
        b.rbTab4.performClick();
        idle(1);
        // Without the group tab, the video page sits at fragment index 2.
        assertEquals(2, tabs().getCurrentTab());
        assertEquals("DrawFragment", page());
        b.rbMine.performClick();
        assertEquals("我的", page());
    }

    @Test
    public void eachTabShowsItsPageClearsItsRedDotAndAnimatesTheBar() {
        full(true);
        launch(null);
        // The answer tab's red dot shows until that tab is first opened.
        assertEquals(View.VISIBLE, b.ivRedOne.getVisibility());
        b.rbComplete.performClick();
        idle(1);
        assertEquals("答题", page());
        // The key is the value of TimeUtils.currentSysTime() followed by "tab_one", so the opened
        // flag is stored per that time value.
        assertTrue(MMKVUtil.get(TimeUtils.currentSysTime() + "tab_one", false));
        assertEquals(View.GONE, b.ivRedOne.getVisibility());
        // After the switch, the tab's radio button is left with no animation set.
        assertNull(b.rbComplete.getRadioButton().getAnimation());

        b.rbTab4.performClick();
        idle(1);
        assertEquals("DrawFragment", page());
        assertEquals(View.GONE, b.ivRedThree.getVisibility());
        // The video tab turns the bar dark and shows the video float layout; the next tab switch
        // sets the bar back to white and hides the layout.
        assertEquals(0xFF161616, ((ColorDrawable) b.rgBottom.getBackground()).getColor());
        assertEquals(View.VISIBLE, b.homeCsjVideoLayout.getVisibility());

        b.rbToutiao.performClick();
        idle(1);
        assertEquals("红包群", page());
        assertEquals(0xFFFFFFFF, ((ColorDrawable) b.rgBottom.getBackground()).getColor());
        assertEquals(View.GONE, b.homeCsjVideoLayout.getVisibility());
        // Nothing pending yet; 20026 (the home page posts it when shown) marks the "f_main_tab"
        // interstitial pending, and the next switch but to home or the answers renders it.
        assertNull(BazPreLoadHelper.findNewPreload(2));
        post(20026, null);
        // That rule skips the click to home; the click back to the group tab acts on the mark, and
        // afterwards findNewPreload(2) finds an entry.
        b.rbHome.performClick();
        b.rbToutiao.performClick();
        assertTrue(BazPreLoadHelper.findNewPreload(2) != null);
    }

    @Test
    public void entrySourcesOpenTheirTabsAndPages() {
        full(true);
        // Entered from the fg_red_group source, the activity opens on the group tab and raises the
        // outside-entry flag.
        launch("fg_red_group");
        assertEquals("红包群", page());
        assertTrue(b.rbToutiao.isChecked());
        assertTrue(CommonStepUtils.getInstance().mIsOutRedGroupEnter);

        // The helper passes only from_source, so this intent is built by hand to add the aqg_right
        // extra.
        controller.pause().newIntent(new Intent().putExtra("from_source", "fg_aqg1").putExtra("aqg_right", true)).resume();
        idle(1);
        assertEquals("答题", page());
        assertTrue(CommonStepUtils.getInstance().mIsOutEnterAnswerOne && CommonStepUtils.getInstance().mIsOutEnterAnswerResult);
        // Waits for the server's system info to be stored, since the video check below reads
        // video_progress_num from it.
        TestServer.waitUntil(() -> new SysInfo().getData().getCoinMaxNum() >= 0);
        newIntent("fg_csj_video");
        assertEquals("DrawFragment", page());
        // The server's progress (3), and the video now playing.
        assertEquals(new SysInfo().getData().video_progress_num + 1, new CsjVideoLocalInfo().getData().getCount());
        assertEquals(View.VISIBLE, b.homeCsjVideoLayout.getVisibility());
        newIntent("fg_aq2");
        assertTrue(CommonStepUtils.getInstance().mIsOutEnterAnswerTwo);
        // fg_aq2 selects fragment index 1, the answer tab.
        assertEquals(1, tabs().getCurrentTab());
        newIntent("fg_idiom");
        // fg_idiom selects fragment index 3 and checks rbTab5.
        assertEquals(3, tabs().getCurrentTab());
        assertTrue(b.rbTab5.isChecked());

        newIntent("fg_notification_wallet");
        // The wallet source opens no tab; it starts the wallet page and passes its source on.
        Intent wallet = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.daldania.withdraw.activity.WalletActivity", wallet.getComponent().getClassName());
        assertEquals("fg_notification_wallet", wallet.getStringExtra("from_source"));

        // Coins before signing, so the wait below can see the sign reward arrive.
        int coins = new HomeStepInfo().getData().getIntegral();
        newIntent("fg_sign");
        assertEquals("HomeStepFragment", page());
        TestServer.waitUntil(() -> new HomeStepInfo().getData().getIntegral() > coins);
        View head = tabs().getCurrentFragment().requireView().findViewById(R.id.ll_head); // reloaded (20005)
        // The head's shown texts, taken as a list, must start with the new coin count and end with
        // the sign label.
        TestServer.waitUntil(() -> texts(head, new ArrayList<>()).toString().matches("\\[" + new HomeStepInfo().getData().getIntegral() + "金币.*, 已签到]"));

        // A preload at position 2 lets the result_back source render an interstitial recorded
        // under that name.
        BazPreLoadHelper.preload(2);
        newIntent("result_back");
        assertTrue(AdGet.interstitials.contains("result_back"));
    }

    @Test
    public void newcomersAndUnknownInnerSourcesGetTheDialogChainOuterOnesNothing() {
        // Full mode without the video tab.
        full(false);
        launch("fg_newcomer");
        awaitNewUserPacket();
        Dialog packet = ShadowDialog.getLatestDialog();
        newIntent("fg_unknown");
        // An unknown source with that prefix opens nothing, so the latest dialog is still the same
        // packet object.
        assertSame(packet, ShadowDialog.getLatestDialog());
        newIntent("inner_page");
        // An inner source starts the chain again: a different dialog object must show, carrying
        // the new-user packet text.
        TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() != packet);
        assertTrue(dialogText().contains("新人红包"));
    }

    @Test
    public void eventsShowRewardDialogsSwitchTabsRenderAdsAndUpdateTheNotification() {
        full(false);
        launch(null);
        awaitNewUserPacket();
        // Each code posted from here on must bring up a reward dialog whose text carries the
        // amount checked; the waits poll until it shows.
        post(20045, SendRewardType.STEP_GUIDE_SELECT.getType());
        TestServer.waitUntil(() -> dialogText().contains("+0.3元"));
        post(20013, null);
        TestServer.waitUntil(() -> dialogText().contains("+20金币"));
        post(20016, true);
        TestServer.waitUntil(() -> dialogText().contains("+50金币"));
        post(20018, null);
        TestServer.waitUntil(() -> dialogText().contains("+0.1元"));
        post(20032, 1);
        TestServer.waitUntil(() -> dialogText().contains("+100金币"));
        HomeStepRedPacketView.FloatRedPacketData data = new HomeStepRedPacketView.FloatRedPacketData();
        data.title = "视频红包";
        data.coin = 66;
        post(20044, data);
        // Built from the posted data, the dialog shows within the post's one-second idle: the
        // title, then "+66金币" from coin 66, then the button label.
        assertEquals("视频红包 +66金币 开心收下", dialogText());

        // These codes switch tabs directly: 20040 to the answers, 20041 to the group tab, 20047 to
        // rbTab5, and 20024 with 0 back home.
        post(20040, null);
        assertEquals("答题", page());
        post(20041, null);
        assertTrue(b.rbToutiao.isChecked());
        post(20047, null);
        assertTrue(b.rbTab5.isChecked());
        post(20024, 0);
        assertEquals("HomeStepFragment", page());
        post(20012, null);
        post(20027, null);
        // setUp cleared the list, so it holds exactly the two interstitials rendered for 20012 and
        // 20027, in that order.
        assertEquals(Arrays.asList("f_main_tab", "f_gold_receive_dismiss"), AdGet.interstitials);
        post(20024, 9);
        // Index 9 matches no tab, which leaves no current fragment.
        assertNull(tabs().getCurrentFragment());
        // 20042 builds the video tab that the start config has just switched on; 20043 opens it.
        StartInfoManager.getInstance().getStartInfo().isCsjVideo = true;
        post(20042, null);
        assertEquals(View.VISIBLE, b.rbTab4.getVisibility());
        post(20043, null);
        assertEquals("DrawFragment", page());

        post(20038, null);
        // 20038 resets the local video count to 0.
        assertEquals(0, new CsjVideoLocalInfo().getData().getCount());
        // The float is hidden by hand, so that 20039 is what shows it again.
        b.homeCsjVideoLayout.dismissFloat();
        post(20039, null);
        assertEquals(View.VISIBLE, ((View) ReflectionHelpers.getField(b.homeCsjVideoLayout, "tvFloat")).getVisibility());
        NotifyCourseInfo course = new NotifyCourseInfo();
        course.name = "晨走";
        course.step = 1200;
        course.target_step = 3000;
        post(20031, course);
        // The text joins the name, a space, the steps, a slash, the target and the step unit:
        // name, 1200 and 3000 give "晨走 1200/3000步".
        assertEquals("晨走 1200/3000步", notificationText(Notification.EXTRA_TEXT).toString());
        HomeStepInfo info = new HomeStepInfo().getData();
        // Stores 4321 coins locally; 20025 must then put that count into the notification title.
        info.setIntegral(4321);
        info.addData();
        post(20025, null);
        assertEquals("我的金币 4321", notificationText(Notification.EXTRA_TITLE).toString());

        post(310100, null);
        // 310100 starts a page with the fg_sign source, and 310101 starts one with fg_red_group.
        assertEquals("fg_sign", shadowOf(activity).getNextStartedActivity().getStringExtra("from_source"));
        post(310101, null);
        assertEquals("fg_red_group", shadowOf(activity).getNextStartedActivity().getStringExtra("from_source"));
    }

    @Test
    public void theLuckyVideoPaysOnlyWhenWatchedAndFallsBackToItsPart() {
        full(false);
        launch(null);
        awaitNewUserPacket();
        // No video preloaded at the position: the lucky part shows instead.
        EventModel model = new EventModel();
        model.from = "fg_lucky";
        model.position = 8;
        // Code 7 carries the fg_lucky source and position 8.
        post(7, model);
        assertTrue(dialogText().contains("看完视频即可领取幸运金币"));
        int coins = new HomeStepInfo().getData().getIntegral();
        // Makes the next video close before it ends, so the watch counts as unfinished.
        AdGet.closeBeforeEnd = true;
        // button1 is the dialog's positive button, which starts the video page.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        idle(1);
        videoPage().close();
        assertEquals("视频观看完才可领取", ShadowToast.getTextOfLatestToast());
        // An early close only shows the toast; the coins stay unchanged.
        assertEquals(coins, new HomeStepInfo().getData().getIntegral());
    }

    @Test
    public void theLuckyVideoPlaysInItsOwnPagePaysEachVideoOnceAndRecallsTheUser() {
        full(false);
        StartInfo config = StartInfoManager.getInstance().getStartInfo();
        // Recall on, its label on, and a delay of 40 ticks.
        config.recall_open = 1;
        config.recall_label_open = 1;
        config.recall_bs_time = "40";
        // Launched from fg_lucky, the activity starts a video page at once.
        launch("fg_lucky");
        StubServer.User user = server.users.get(TokenUtils.getUserID(NetClient.APP_KEY));
        int coins = user.integral;
        // Each video (a new sid) pays once, on its close; the notification follows.
        for (int video = 1; video <= 2; video++) {
            ActivityController<RewardVideoActivity> page = videoPage();
            // The video manager records the home activity as its second activity, and the progress
            // bar belongs to the video page, not to home.
            assertSame(activity, RewardVideoManager.getInstance().getSecondActivity());
            assertNotNull(page.get().findViewById(R.id.process_bar));
            assertNull(activity.findViewById(R.id.process_bar));
            tap(page);
            page.close();
            // Each paid video adds 200 coins: the first brings the total to coins + 200, the
            // second to coins + 400.
            int paid = coins + 200 * video;
            TestServer.waitUntil(() -> new HomeStepInfo().getData().getIntegral() == paid);
            idle(1);
            // The stub user's stored coins must match what the app shows.
            assertEquals(paid, user.integral);
            assertEquals("我的金币 " + paid, notificationText(Notification.EXTRA_TITLE).toString());
            // A new fg_lucky intent starts the next video, with a new sid.
            newIntent("fg_lucky");
        }
        // The next video left open for the background, the screen on: the recall after 40 ticks.
        ActivityController<RewardVideoActivity> page = videoPage();
        // The 9 seconds here plus the 28 below make 37 with no recall; 4 more, 41 in all, pass the
        // 40 ticks, and the recall page starts.
        idle(9);
        page.pause().stop();
        ActivityManager.RunningAppProcessInfo away = new ActivityManager.RunningAppProcessInfo();
        away.processName = app.getPackageName();
        // IMPORTANCE_CACHED for the app's own process makes the app look backgrounded.
        away.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(List.of(away));
        idle(28);
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(4);
        Intent recall = shadowOf(app).getNextStartedActivity();
        assertEquals(RecallActivity.class.getName(), recall.getComponent().getClassName());
        ActivityController<RecallActivity> recallPage = Robolectric.buildActivity(RecallActivity.class, recall).setup();
        tap(recallPage);
        recallPage.destroy();
        // Tapping the recall page and closing it must log a RewardVideoRecallSuccess tracking
        // entry.
        assertTrue(ShadowLog.getLogsForTag("CommonTracking").stream().anyMatch(log -> log.msg.startsWith("RewardVideoRecallSuccess")));
    }

    @Test
    public void lifeCycleCorrectsStepsShowsTheOverlayReleasesPlayersAndLeavesOnTheSecondBack() {
        full(true);
        // Keeps every player preparable and records the shadow of each player created, in creation
        // order.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Step correction starts off, and the server first reports 0 for sensor-less step adding.
        ReflectionHelpers.setField(StepManageUtils.Companion.getInstance(), "mIsStepCorrect", false);
        HomeScreenApi.noSensorAdd = 0;
        launch(null);
        awaitNewUserPacket();
        TestServer.waitUntil(() -> !MMKVUtil.get("key_hk_info", "").isEmpty());
        // The server now reports 1, but the stored copy still holds 0, so the next resume keeps
        // correction off.
        HomeScreenApi.noSensorAdd = 1;
        controller.pause().resume();
        assertFalse(StepManageUtils.Companion.getInstance().getMIsStepCorrect());
        TestServer.waitUntil(() -> MMKVUtil.get("key_hk_info", "").contains("\"step_no_sensor_add\":1"));
        // Once the stored copy shows 1, a resume turns correction on.
        controller.pause().resume();
        assertTrue(StepManageUtils.Companion.getInstance().getMIsStepCorrect());
        // Each interval adds 20~29 steps, and the step circle shows them.
        int steps = StepManageUtils.Companion.getInstance().getTodayStepNum();
        // Waits one full correction interval, converted to seconds.
        idle((int) (StepManageUtils.CORRECT_INTERVAL / 1000));
        int added = StepManageUtils.Companion.getInstance().getTodayStepNum() - steps;
        assertTrue(added + " steps", added >= 20 && added < 30);
        // One more second lets the step circle take on the new count.
        idle(1);
        assertEquals(steps + added, (int) ReflectionHelpers.getField(activity.findViewById(R.id.layout_circle_progress), "shownSteps"));

        b.rbTab4.performClick();
        idle(1);
        View danMu = ReflectionHelpers.getField(b.homeCsjVideoLayout, "tvDanMu");
        // Pausing hides the video layout's float text, and resuming shows it again.
        controller.pause();
        assertEquals(View.GONE, danMu.getVisibility());
        controller.resume();
        idle(1);
        assertEquals(View.VISIBLE, b.homeCsjVideoLayout.getVisibility());
        assertEquals(View.VISIBLE, danMu.getVisibility());

        // Players that existed before the two calls below; each call creates one more, so the new
        // ones sit at indexes played and played + 1.
        int played = players.size();
        HomeMediaPlayer.getInstance().homeRedPacketClick();
        HomeMediaPlayerManager.getInstance().luckRotate();
        controller.pause().stop();
        // Stopping the activity releases both players.
        assertEquals(ShadowMediaPlayer.State.END, players.get(played).getState());
        assertEquals(ShadowMediaPlayer.State.END, players.get(played + 1).getState());
        // Restarted and resumed, so the back key reaches a running activity.
        controller.restart().resume();

        AppWidgetManager widgets = AppWidgetManager.getInstance(activity);
        // With widget pinning supported, the first back press shows the exit toast and offers the
        // step widget dialog; the second back press finishes the activity.
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再次返回退出应用", ShadowToast.getTextOfLatestToast());
        assertTrue(dialogText().contains("步数小组件"));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }
}
