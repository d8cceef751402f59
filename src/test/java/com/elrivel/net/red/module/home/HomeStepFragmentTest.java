/*
 * Robolectric tests for HomeStepFragment, each hosting it alone in a plain FragmentActivity
 * against the stub server. setUp selects full mode, marks today's steps as seeded, clears the
 * stub's per-user home state, takes this install's stub user and registers the test with EventBus
 * to record posted codes. A test edits the stub user, calls host() to build a fresh host and
 * fragment and wait for the home info, then drives taps, pulls, events or the fragment's
 * startDialog and startDaily. Server-side results are polled with TestServer.waitUntil. host() may
 * run more than once in a test; every host is kept and destroyed in tearDown.
 */
package com.elrivel.net.red.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.daldania.basecommon.model.EventMessage;
import com.daldania.basecommon.utils.EventBusUtils;
import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.basecommon.utils.TokenUtils;
import com.daldania.fastcleaner.common.constants.MMKVConstants;
import com.daldania.fastcleaner.databinding.HomeStepFragmentBinding;
import com.daldania.network.NetClient;

import net.it.work.common.bean.HomeStepInfo;
import net.it.work.common.bean.SendRewardType;
import net.it.work.common.bean.SysInfo;
import net.it.work.redpmodule.sign.SignSendRewardDialog;
import net.it.work.stepmodule.StepManageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import a.com.happy.step.TestServer;
import server.HomeApi;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeStepFragmentTest {
    /**
     * This install's record on the stub server; tests set its coins and flags before the fragment
     * loads them.
     */
    private StubServer.User user;
    private HomeStepFragment fragment;
    private HomeStepFragmentBinding b;
    private final List<Integer> events = new ArrayList<>();
    /**
     * Every host built in a test, so tearDown can destroy them all.
     */
    private final List<ActivityController<FragmentActivity>> hosts = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        MMKVUtil.set("key_is_nature", false);
        // Seeded before: today's steps start at 0.
        MMKVUtil.set(MMKVConstants.INSTANCE.getMMKV_STEP_IS_INIT_NUM(), true);
        // The stub's per-user home state is static, so it is emptied before each test.
        HomeApi.states.clear();
        StubServer server = TestServer.register();
        user = server.users.get(TokenUtils.getUserID(NetClient.APP_KEY));
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        hosts.forEach(ActivityController::destroy);
    }

    @Subscribe
    public void onEvent(EventMessage<?> event) {
        events.add(event.getCode());
    }

    /**
     * Hosts a new HomeStepFragment in a plain activity and waits for its home info.
     */
    private void host() {
        hosts.add(Robolectric.buildActivity(FragmentActivity.class).setup());
        FragmentActivity activity = hosts.get(hosts.size() - 1).get();
        fragment = new HomeStepFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The binding of the fragment's root view.
        b = DataBindingUtil.getBinding(fragment.requireView());
        // Polls until the fragment holds home info from the server.
        TestServer.waitUntil(() -> fragment.getHomeStepInfo() != null);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void pull() {
        // Sends a down at y 10, moves to 100 and then 400, and an up at 400, all at x 50 and one
        // event time: a 390 pixel downward drag that the test expects to start a refresh.
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            b.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
        }
    }

    @Test
    public void loadsTheHomeInfoRefreshesAndReloadsOnEvents() throws Exception {
        user.integral = 25000;
        host();
        String head = text(b.llHead.findViewById(com.daldania.fastcleaner.R.id.tv_head_money));
        // 25000 coins read as 2.5, so the head converts at 10000 coins to 1.
        assertTrue(head, head.startsWith("25000金币≈2.5元"));
        // The rank block stays hidden until a refresh.
        assertEquals(View.GONE, b.homeStepTodayRank.getVisibility());
        TestServer.waitUntil(() -> new SysInfo().getData().getCoinMaxNum() > 0);

        // Pull to refresh: the spinner shows until the new info arrives, with the rank.
        user.integral = 30000;
        // Today's steps are set to 1234, so the rank row after the refresh shows them.
        StepManageUtils.Companion.getInstance().setToadyStepNum(1234);
        pull();
        View spinner = b.refreshLayout.getChildAt(0);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // Polls for the spinner to be gone and the rank to be shown, since both wait on the
        // server's answer.
        TestServer.waitUntil(() -> spinner.getVisibility() == View.GONE && b.homeStepTodayRank.getVisibility() == View.VISIBLE);
        assertTrue(text(b.llHead.findViewById(com.daldania.fastcleaner.R.id.tv_head_money)).startsWith("30000"));
        TestServer.waitUntil(() -> text(b.homeStepTodayRank.findViewById(com.daldania.fastcleaner.R.id.tv_rank_head)).equals("我的排名：第1名"));
        ViewGroup items = b.homeStepTodayRank.findViewById(com.daldania.fastcleaner.R.id.ll_rank_items);
        // Row format: rank, a dot, the name made from the stub user's id, two spaces and the step
        // count.
        assertEquals("1. 用户" + user.id + "  1234步", text(items.getChildAt(0)));

        // 20003: one exchange counted (the config's 1000 steps), kept over the reload.
        user.integral = 40000;
        EventBusUtils.post(new EventMessage<>(20003));
        TestServer.waitUntil(() -> fragment.getHomeStepInfo().getIntegral() == 40000);
        assertEquals(1000, new HomeStepInfo().getData().walk_exchange_count);
        // The reward interval must have been stored as well.
        assertTrue(MMKVUtil.get(MMKVConstants.INSTANCE.getMMKV_HOME_STEP_GET_REWARD_INTERVAL(), 0) > 0);

        user.integral = 50000;
        // 300002 also reloads the home info, picking up the 50000.
        EventBusUtils.post(new EventMessage<>(300002));
        TestServer.waitUntil(() -> fragment.getHomeStepInfo().getIntegral() == 50000);
    }

    @Test
    public void countDownRedPacketPaysOutOnTheFifthTapThenLocks() throws Exception {
        host();
        TestServer.waitUntil(() -> b.rlCountDownRedPacket.getVisibility() == View.VISIBLE);
        for (int i = 1; i <= 4; i++) {
            b.rlCountDownRedPacket.performClick();
            // Each of the first four taps adds 25: 25, 50, 75, 100.
            assertEquals(25f * i, b.pbRedPacket.getProgress(), 0.01);
        }
        // The fifth tap pays and resets the progress to 0.
        b.rlCountDownRedPacket.performClick();
        b.rlCountDownRedPacket.performClick(); // pending reset: no second payout
        assertEquals(0f, b.pbRedPacket.getProgress(), 0.01);
        TestServer.waitUntil(() -> user.integral == 200); // home count-down reward
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());

        // The claim reloads the head (20005) and the packet (20002): locked, a tap only tells the time left.
        TestServer.waitUntil(() -> text(b.tvCountDown).equals("05:00"));
        TestServer.waitUntil(() -> text(b.llHead.findViewById(com.daldania.fastcleaner.R.id.tv_head_money)).startsWith("200金币"));
        b.rlCountDownRedPacket.performClick();
        assertEquals("红包还有5分0秒就可以领了~ 请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(0f, b.pbRedPacket.getProgress(), 0.01);
        idle(2000); // the auto-fill sees the reward dialog
        // The auto-fill must not add a claim: exactly one stays recorded.
        assertEquals(1, HomeApi.state(user).countDownClaims.size());

        // A claim sent while locked is refused.
        new SignSendRewardDialog(fragment.requireActivity(), 0, SendRewardType.home_count_down_red_packet.getType()).show();
        TestServer.waitUntil(() -> text(ShadowDialog.getLatestDialog().findViewById(net.it.work.redpmodule.R.id.tv_title)).startsWith("红包还有"));
        // The refused claim leaves the coins at 200.
        assertEquals(200, user.integral);

        // The day's last packet taken: hidden.
        for (int i = 0; i < 9; i++) {
            // Nine more claims make ten today, which takes the day's last packet.
            HomeApi.state(user).countDownClaims.add(System.currentTimeMillis());
        }
        // 20002 reloads the packet, which now hides.
        EventBusUtils.post(new EventMessage<>(20002));
        TestServer.waitUntil(() -> b.rlCountDownRedPacket.getVisibility() == View.GONE);
    }

    @Test
    public void countDownRedPacketFillsItselfOnlyWhileTheScreenIsOn() throws Exception {
        host();
        TestServer.waitUntil(() -> b.rlCountDownRedPacket.getVisibility() == View.VISIBLE);
        b.rlCountDownRedPacket.performClick();
        // One tap plus 2.6 s lets the auto-fill complete the packet and pay the 200 coins.
        idle(2600);
        TestServer.waitUntil(() -> user.integral == 200);
        HomeApi.state(user).countDownClaims.clear(); // unlocked again
        host();
        TestServer.waitUntil(() -> b.rlCountDownRedPacket.getVisibility() == View.VISIBLE);
        PowerManager power = (PowerManager) RuntimeEnvironment.getApplication().getSystemService(Context.POWER_SERVICE);
        // With the screen off the auto-fill stops: after one tap and 3 s the bar stays at 25 and
        // no claim is made.
        shadowOf(power).setIsInteractive(false);
        b.rlCountDownRedPacket.performClick();
        idle(3000);
        assertEquals(25f, b.pbRedPacket.getProgress(), 0.01);
        assertTrue(HomeApi.state(user).countDownClaims.isEmpty());

        // Nature mode: no red packet, no head, the plain title.
        MMKVUtil.set("key_is_nature", true);
        // A fresh host, built after switching to nature mode.
        host();
        assertEquals(View.GONE, b.rlCountDownRedPacket.getVisibility());
        assertEquals(View.GONE, b.llHead.getVisibility());
        assertEquals(View.VISIBLE, b.tvHomeTitle.getVisibility());
    }

    @Test
    public void dialogChainOffersTheNewUserPacketThenTheRewardClick() throws Exception {
        host();
        fragment.startDialog();
        TestServer.waitUntil(() -> fragment.getNewUserRedPacketDialog() != null);
        assertTrue(fragment.getNewUserRedPacketDialog().isShowing());
        // The stored new-user reward amount must equal the stub user's packet value.
        assertEquals(user.newRedPacket, MMKVUtil.get(MMKVConstants.INSTANCE.getMMKV_USER_RED_PACKET_REWARD_NUM(), 0f), 0.01);

        // Claimed, today not signed: the head's new-user click; again within 60 s: 20012.
        user.newRedPacketReceived = true;
        // With the packet already received, the chain skips the packet dialog.
        host();
        fragment.startDialog();
        // The first run posts 20029 and not 20012; a second run one second later posts 20012.
        TestServer.waitUntil(() -> events.contains(20029));
        assertFalse(events.contains(20012));
        idle(1000);
        fragment.startDialog();
        TestServer.waitUntil(() -> events.contains(20012));

        // Signed today, coins enough: the WeChat withdrawal dialog.
        HomeApi.state(user).signDay = LocalDate.now();
        user.integral = 3000;
        host();
        fragment.startDialog();
        TestServer.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(a.com.happy.step.R.id.tv_we_chat_with_draw) != null);
    }

    @Test
    public void startDailySignsTodayAndShowsTheSignReward() throws Exception {
        host();
        // Not yet signed before startDaily runs.
        assertFalse(fragment.getHomeStepInfo().isSignSuccess());
        fragment.startDaily();
        TestServer.waitUntil(() -> user.integral == 100); // the first day's sign reward
        // The stub records today as the sign day, and the sign reward dialog shows.
        assertEquals(LocalDate.now(), HomeApi.state(user).signDay);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
