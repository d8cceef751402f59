/*
 * Drives the reward success dialog that WithdrawGoldCoin shows, under Robolectric with paused
 * frames and fake media players. Each test stores a user's coins and balance and builds a
 * RewardResult with a source, a reward and a from value. It shows the dialog and steps the clock
 * so the count-up animation and delayed actions run. Through the data binding it then checks bar
 * progress, labels, the sound clip chosen, the EventBus codes posted, the activity started and
 * whether the dialog is still showing. WeChatSignIn's test hooks decide whether a sign-in
 * succeeds.
 */
package net.it.work.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.daldania.basecommon.model.EventMessage;
import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.fastcleaner.common.CommonConfig;
import com.daldania.fastcleaner.common.utils.CommonUtils;
import com.daldania.withdraw.activity.WalletActivity;
import com.daldania.withdraw.manager.WithdrawGoldCoin;
import com.elrivel.net.red.module.home.HomeActivity;

import net.it.work.base_lib.R;
import net.it.work.base_lib.databinding.DialogRewardSuccessBinding;
import net.it.work.common.bean.HomeGuideInfo;
import net.it.work.common.bean.RewardResult;
import net.it.work.common.bean.SendRewardType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.it.work.common.bean.StepUserInfo;
import wechat.WeChatSignIn;

@RunWith(RobolectricTestRunner.class)
public class RewardSuccessDialogTest {
    /**
     * Every EventMessage posted while registered, kept whole so tests can check the data as well
     * as the codes.
     */
    private final List<EventMessage<?>> events = new ArrayList<>();
    /**
     * Shadows of each MediaPlayer in creation order, so players.get(0) is the first clip the
     * dialog plays.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private Activity activity;
    private Dialog dialog;
    /**
     * Copied into each RewardResult by show; a test can change it before its next show to leave
     * the guide flow.
     */
    private int from = RewardResult.SOURCE_FROM_GUIDER;

    @Subscribe
    public void onEvent(EventMessage<?> event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        // Frames run as the test moves the clock, not on their own (the dialog animates for ever).
        ShadowChoreographer.setPaused(true);
        // Every media source reports a 100 ms length and no preparation delay, so clips play
        // without real audio data.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        EventBus.getDefault().register(this);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** Moves the clock on frame by frame, running what falls due. */
    private static void idle(long ms) {
        // For ms = 100 the loop idles 16 ms six times and then 4 ms, 100 ms in all; for ms = 10 it
        // runs a single 10 ms step; when ms is a multiple of 16 the last step idles 0 ms.
        for (long t = 0; t <= ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, ms - t)));
        }
    }

    /** Shows the guide's reward dialog for a user holding integral coins and balance yuan. */
    private DialogRewardSuccessBinding show(int source, int integral, double balance, String coins, double cash) {
        // withdrawal_amount 0.3 gives the 3000-coin target that the labels below count against.
        MMKVUtil.set("key_home_step_info", "{integral:" + integral + ",balance:" + balance + ",withdrawal_amount:0.3}");
        // These statics carry over from any earlier show in the same test, so each show zeroes
        // them.
        CommonConfig.oldIntegral = 0;
        CommonConfig.oldBalance = 0;
        RewardResult result = new RewardResult(source);
        result.reward_num = coins;
        result.reward_bonus = cash;
        result.from = from;
        // The dialog comes up inside WithdrawGoldCoin, so the test takes it back as Robolectric's
        // latest dialog.
        WithdrawGoldCoin.getInstance().showRewardSuccessDialog(activity, result);
        dialog = ShadowDialog.getLatestDialog();
        // 100 ms lets the first frames and the opening sound start before any check.
        idle(100);
        // The binding is taken from the first child of the window's content view, which holds the
        // dialog's layout.
        return DataBindingUtil.getBinding(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private List<Integer> codes() {
        return events.stream().map(EventMessage::getCode).collect(Collectors.toList());
    }

    @Test
    public void countsUpCoinsAndCashAndFillsBothBars() {
        DialogRewardSuccessBinding b = show(RewardResult.REWARD_LUCKY, 1500, 150, "300", 0.5);
        // Showing a lucky reward posts this single code at once, before any click.
        assertEquals(List.of(300004), codes());
        assertEquals(R.raw.guide_lucky_complete, players.get(0).getSourceResId());
        // 3000 ms lets the count-up finish: 1500 + 300 = 1800 coins is 60 percent of 3000, and
        // 150.5 of 300 yuan gives 50 once cast to int.
        idle(3000);
        assertEquals(60, (int) b.header.processBarCoin.getProgress());
        assertEquals("1800金币", text(b.header.tvCoinDesc));
        assertEquals("还差1200金币可提现", text(b.header.tvCoinLabel));
        assertEquals(50, (int) b.header.processBarMoney.getProgress());
        assertEquals("150.5元", text(b.header.tvMoneyDesc));
        assertEquals("还差150元，满300元可提现", text(b.header.tvMoneyLabel));
        assertEquals(View.GONE, b.relAnimGold.getVisibility());
    }

    @Test
    public void temporaryRewardShowsEmptyBars() {
        // A step conversion reward leaves both bars empty and measures the shortfall from zero,
        // not from the stored 1500 coins and 150 yuan.
        DialogRewardSuccessBinding b = show(RewardResult.REWARD_STEP_CONVERSION, 1500, 150, "0", 0);
        assertEquals(R.raw.guide_step_we_chat_login, players.get(0).getSourceResId());
        assertEquals(0, (int) b.header.processBarCoin.getProgress());
        assertEquals("", text(b.header.tvCoinProgress));
        assertEquals(0, (int) b.header.processBarMoney.getProgress());
        assertEquals("还差3000金币可提现", text(b.header.tvCoinLabel));
        assertEquals("还差300元，满300元可提现", text(b.header.tvMoneyLabel));
        assertEquals(View.VISIBLE, b.ivSubmit.getVisibility());
    }

    @Test
    public void labelTapNeedsAFullBarOnlyFromTheGuide() {
        // 3000 stored coins fill the coin bar, while 150 plus 0.5 yuan stays short of 300.
        DialogRewardSuccessBinding b = show(RewardResult.REWARD_LUCKY, 3000, 150, "300", 0.5);
        events.clear();
        // From the guide, a tap on a short bar only shows a toast and keeps the dialog open.
        b.header.tvMoneyLabel.performClick();
        assertEquals("差一点就可以提现了哦", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // A tap on the full coin bar posts 20051 and closes the dialog.
        b.header.tvCoinLabel.performClick();
        assertEquals(List.of(20051), codes());
        assertFalse(dialog.isShowing());

        // Outside the guide (from 0), the money label posts 20051 even with both bars empty.
        from = 0;
        b = show(RewardResult.REWARD_LUCKY, 0, 0, "300", 0.5);
        events.clear();
        b.header.tvMoneyLabel.performClick();
        assertEquals(List.of(20051), codes());
    }

    @Test
    public void mainButtonActsPerSource() {
        // Each show replaces the dialog, so each click acts on the dialog just shown: flip poker
        // and cash back post one code each on click, lucky posts 300004 on show and 20051 on
        // click, and step conversion posts 20049.
        show(RewardResult.REWARD_FLIP_POKER, 0, 0, "300", 0).llSubmit.performClick();
        show(RewardResult.REWARD_CASH_BACK, 0, 0, "300", 0).llSubmit.performClick();
        show(RewardResult.REWARD_LUCKY, 0, 0, "300", 0).llSubmit.performClick();
        // With a login stored, the step conversion button posts a code instead of starting a
        // sign-in (compare the next test).
        MMKVUtil.set("key_we_chat_login", true);
        show(RewardResult.REWARD_STEP_CONVERSION, 0, 0, "300", 0).llSubmit.performClick();
        assertEquals(List.of(20045, 20052, 300004, 20051, 20049), codes());
        // The flip poker event carries the guide's select-double reward type as its data.
        assertEquals(SendRewardType.STEP_GUIDE_SELECT_DOUBLE.getType(), events.get(0).getData());

        // 23 goes home while both bars are short of 100, else to the wallet.
        show(RewardResult.REWARD_REWARD_DOUBLE, 100, 10, "300", 0).llSubmit.performClick();
        // 100 coins and 10 yuan keep both bars short, so HomeActivity starts with
        // FLAG_ACTIVITY_NEW_TASK.
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // 300 yuan fills the money bar, which is enough to open the wallet.
        show(RewardResult.REWARD_REWARD_DOUBLE, 100, 300, "300", 0).llSubmit.performClick();
        Intent wallet = shadowOf(activity).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals("RewardSuccess", wallet.getStringExtra("from_source"));
    }

    @Test
    public void stepConversionSignsInThroughEvent4() {
        DialogRewardSuccessBinding b = show(RewardResult.REWARD_STEP_CONVERSION, 0, 0, "300", 0);
        b.llSubmit.performClick();
        // 10 ms is enough for the sign-in hook to finish.
        idle(10);
        assertTrue(CommonUtils.isLogin());
        assertEquals(WeChatSignIn.TEST_NICK_NAME, new StepUserInfo().getData().getNick_name());
        // The sign-in posts 4 and then 20004, and both carry "f_step_conversion" as data.
        assertEquals(List.of(4, 20004), codes());
        assertEquals("f_step_conversion", events.get(0).getData());
        assertEquals("f_step_conversion", events.get(1).getData());
        // After the sign-in the button text changes and its icon hides, but the dialog stays up
        // until the delay below.
        assertEquals("继续领取", text(b.tvSubmit));
        assertEquals(View.GONE, b.ivSubmit.getVisibility());
        // Within the next 300 ms, 20049 is posted and the dialog closes.
        idle(300);
        assertEquals(List.of(4, 20004, 20049), codes());
        assertFalse(dialog.isShowing());

        // A failed sign-in offers the skip, which moves the guide on to the red packet select.
        MMKVUtil.set("key_we_chat_login", false);
        events.clear();
        b = show(RewardResult.REWARD_STEP_CONVERSION, 0, 0, "300", 0);
        // Arms the hook so that the next sign-in fails.
        WeChatSignIn.failNextSignIn();
        b.llSubmit.performClick();
        // 500 ms after the failure the dialog is still up and the skip text is shown.
        idle(500);
        assertFalse(CommonUtils.isLogin());
        assertEquals(View.VISIBLE, b.tvSelect.getVisibility());
        assertTrue(dialog.isShowing());
        b.tvSelect.performClick();
        // The skip stores the red packet select flag in the guide info and posts 20051, after the
        // 4 from the failed sign-in attempt.
        assertTrue(new HomeGuideInfo().getData().isRedPacketSelect());
        assertEquals(List.of(4, 20051), codes());
        assertFalse(dialog.isShowing());
    }
}
