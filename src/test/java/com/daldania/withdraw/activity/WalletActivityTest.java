/*
 * Exercises the wallet page against the test server: coin and balance withdrawals, sign-in, phone
 * binding, withdrawal history and the watch-a-video gold box. open() seeds the same coins and
 * balance on the server user and in the local step info, starts the page and waits for the options
 * to load. withdraw() picks an option, submits it and returns the dialog that appears. The test
 * subscribes to the event bus so the order of posted EventMessage codes can be checked. From the
 * shown numbers, 10000 coins are one yuan (12000 show as about 1.2) and option 0 takes 0.3 yuan.
 */
package com.daldania.withdraw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.daldania.basecommon.model.EventMessage;
import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.basecommon.utils.TokenUtils;
import com.daldania.fastcleaner.common.CommonConfig;
import com.daldania.fastcleaner.common.helper.EventBinder;
import com.daldania.fastcleaner.common.model.EventModel;
import com.daldania.fastcleaner.common.model.ReceiveGold;
import com.daldania.fastcleaner.common.utils.NoFastClickUtils;
import com.daldania.network.NetClient;
import com.daldania.withdraw.R;
import com.daldania.withdraw.databinding.ActivityWalletBinding;
import com.max.get.cache.ErvsAdCache;
import com.max.get.utils.RewardVideoActivity;

import net.it.work.common.bean.HomeStepInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import a.com.happy.step.TestServer;
import server.StubServer;
import server.WithdrawApi;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    private final List<EventMessage<?>> events = new ArrayList<>();
    private StubServer.User user;
    private WithdrawApi.State state;
    private ActivityController<WalletActivity> controller;
    private WalletActivity activity;
    private ActivityWalletBinding b;

    @Subscribe
    public void onEvent(EventMessage<?> event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        // Registered before open(), so events posted while the page starts are captured.
        EventBus.getDefault().register(this);
        user = TestServer.register().users.get(TokenUtils.getUserID(NetClient.APP_KEY));
        state = WithdrawApi.state(user);
        Field lastClick = NoFastClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // The field is static and so outlives each test; setting it to -1000 keeps a click from an
        // earlier test from making the first click here count as too fast.
        lastClick.setLong(null, -1000);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Every test calls open(), so controller is set here.
        controller.destroy();
    }

    /** Opens the wallet of a user holding coins and balance yuan, here and on the server. */
    private void open(int coins, double balance, boolean login) {
        user.integral = coins;
        user.balance = balance;
        // The local step info matches the server's amounts, so the page starts from the same
        // numbers the server will check.
        MMKVUtil.set("key_home_step_info", "{integral:" + coins + ",balance:" + balance + "}");
        MMKVUtil.set("key_we_chat_login", login);
        controller = Robolectric.buildActivity(WalletActivity.class, new Intent().putExtra("from_source", "test")).setup();
        activity = controller.get();
        // The data binding is read from the root view of the content frame.
        b = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // The options arrive through a server request, so the test waits for them.
        TestServer.waitUntil(() -> b.llWalletOptions.getChildCount() > 0);
    }

    /** Withdraws the option at index (past the fast-click wait) and returns the dialog that follows. */
    private Dialog withdraw(int index) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The dialog showing before the click is kept, so next() can wait for a different one.
        Dialog before = ShadowDialog.getLatestDialog();
        b.llWalletOptions.getChildAt(index).performClick();
        b.tvWithdrawalSubmit.performClick();
        return next(before);
    }

    private static Dialog next(Dialog before) {
        // Polls until a new dialog shows; null as before waits for the first dialog of all.
        TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    /** Watches the reward video the wallet started, in its own page, to its close. */
    private void watchVideo() {
        // Runs pending main-thread work so the intent that starts the video is recorded first.
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(RewardVideoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().close();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return text(dialog.findViewById(id));
    }

    private static void toast(String text) {
        // Toasts can follow an asynchronous request, so this polls until the latest toast has the
        // text.
        TestServer.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void opensWithdrawsCoinsShowsHistoryAndGoesBack() {
        open(12000, 0, true);
        assertEquals("金币：12000（约1.2元）", text(b.tvWalletCoin));
        assertEquals(4, b.llWalletOptions.getChildCount());
        assertTrue(b.llWalletOptions.getChildAt(0).isSelected());
        assertEquals("5元（单次上限）", text((TextView) b.llWalletOptions.getChildAt(2)));

        Dialog result = withdraw(0);
        assertEquals("提现成功", text(result, R.id.tv_wd_title));
        assertEquals("额外赠送300金币", text(result, R.id.tv_wd_give));
        // 12000 - 3000 (0.3 yuan) = 9000, plus the 300-coin gift = 9300, both locally and on the
        // server; oldIntegral keeps the 9000 from before the gift.
        assertEquals(9300, new HomeStepInfo().getData().getIntegral());
        assertEquals(9000, CommonConfig.oldIntegral);
        assertEquals(9300, user.integral);
        TestServer.waitUntil(() -> text(b.tvWalletCoin).startsWith("金币：9300"));

        b.llWithdrawHistory.performClick();
        // The history page is built from the intent the wallet started.
        ListView list = Robolectric.buildActivity(HistoryActivity.class, shadowOf(activity).getNextStartedActivity())
                .setup().get().findViewById(R.id.lv_history);
        TestServer.waitUntil(() -> list.getAdapter() != null);
        assertTrue(((String) list.getAdapter().getItem(0)).endsWith("金币提现 0.3元  已到账"));

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(activity.isFinishing());
        // Leaving the page also makes the ad at position 2 ready.
        assertTrue(ErvsAdCache.isCanShow(2));
    }

    @Test
    public void coinsShortNeedNoRequestAndOverTheLimitOffersTheLimit() {
        open(12000, 0, true);
        // The server now has 300000 coins, but the page still knows only 12000.
        user.integral = 300000;
        Dialog result = withdraw(2);
        // Option 2 needs 50000 coins: 12000 + 38000 = 50000. The check is local, so no withdrawal
        // reaches the server.
        assertEquals("您的金币余额不足 距提现还差38000金币", text(result, R.id.tv_wd_tips));
        assertTrue(state.history.isEmpty());

        // Waits until the page has refreshed its coins from the server.
        TestServer.waitUntil(() -> activity.localCoin == 300000);
        Dialog tip = withdraw(3);
        assertEquals("单次最多可提现5元，是否提现5元？", text(tip, R.id.tv_tip));
        tip.findViewById(R.id.tv_tip_submit).performClick();
        result = next(tip);
        // Accepting the tip switches the selection to option 2, the 5-yuan limit.
        assertTrue(b.llWalletOptions.getChildAt(2).isSelected());
        assertEquals("提现申请已提交", text(result, R.id.tv_wd_title));
        assertEquals("审核中", state.history.get(0).get("status"));
        // 300000 - 50000 = 250000, taken when the request is filed, while it is still under
        // review.
        assertEquals(250000, user.integral);
    }

    @Test
    public void signsInThroughEvent4ThenWithdraws() {
        open(12000, 0, false);
        Dialog result = withdraw(0);
        // Not signed in, the wallet first posts code 4 with its source, then 20004, before the
        // withdrawal goes through.
        assertEquals(4, events.get(0).getCode());
        assertEquals("f_wd", events.get(0).getData());
        assertEquals(20004, events.get(1).getCode());
        assertEquals("提现成功", text(result, R.id.tv_wd_title));
        assertEquals(1, state.history.size());
    }

    @Test
    public void secondWithdrawalNeedsABoundPhone() {
        open(30000, 0, true);
        // 30000 coins cover two withdrawals; the first needs no phone.
        withdraw(0);
        Dialog phone = withdraw(0);
        EditText number = phone.findViewById(R.id.et_phone);
        EditText code = phone.findViewById(R.id.et_code);
        TextView send = phone.findViewById(R.id.tv_send_phone_code);
        phone.findViewById(R.id.tv_bind_phone_commit).performClick();
        // The inputs are checked in this order, each with its own toast: empty number, a 7-digit
        // number, missing code, wrong code.
        toast("请输入手机号");
        number.setText("1380013");
        send.performClick();
        toast("请输入正确的手机号");
        number.setText("13800138000");
        phone.findViewById(R.id.tv_bind_phone_commit).performClick();
        toast("请输入验证码");
        code.setText("0000");
        phone.findViewById(R.id.tv_bind_phone_commit).performClick();
        toast("验证码错误");

        send.performClick();
        // After a valid send the button counts down and stays disabled.
        TestServer.waitUntil(() -> text(send).endsWith("秒后重发"));
        assertFalse(send.isEnabled());
        // The code the server issued.
        code.setText(state.smsCode);
        phone.findViewById(R.id.tv_bind_phone_commit).performClick();
        toast("手机号绑定成功，请重新操作提现");
        assertEquals("13800138000", state.phone);
        // Binding closes the dialog; the user then withdraws again, and this time it goes through.
        assertFalse(phone.isShowing());
        assertEquals("提现成功", text(withdraw(0), R.id.tv_wd_title));
        assertEquals(2, state.history.size());
    }

    @Test
    public void balanceWithdrawalsFollowTheServersLimitAndFunds() {
        open(0, 30, true);
        b.tvTypeBalance.performClick();
        assertEquals("余额：30元", text(b.tvWalletBalance));
        Dialog tip = withdraw(3);
        assertEquals("单次最多可提现5元，是否提现5元？", text(tip, R.id.tv_tip));
        tip.findViewById(R.id.tv_tip_submit).performClick();
        assertTrue(b.llWalletOptions.getChildAt(2).isSelected());

        // The balance drops from 30 to 29, so option 1 takes 1 yuan; the coins are left as they
        // were.
        assertEquals("提现成功", text(withdraw(1), R.id.tv_wd_title));
        assertEquals(user.integral, new HomeStepInfo().getData().getIntegral());
        assertEquals(29, new HomeStepInfo().getData().getBalance(), 1e-9);
        assertEquals(29, CommonConfig.oldBalance, 1e-9);
        assertEquals(29, user.balance, 1e-9);

        // With a phone on the server, the next submit reaches the balance check, and a server
        // balance of 0 ends in a toast.
        state.phone = "13800138000";
        user.balance = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        b.tvWithdrawalSubmit.performClick();
        toast("余额不足");
    }

    @Test
    public void videoBoxGivesGoldUpToTheDailyMaximum() {
        // The daily maximum of 5 comes from the stored system info.
        MMKVUtil.set("key_sys_info", "{withdrawal_gold_max:5}");
        open(0, 0, true);
        assertEquals("看视频领金币（0/5）", text(b.tvWalletBox));
        b.tvWalletBox.performClick();
        watchVideo();
        Dialog gold = next(null);
        assertEquals("+100金币", text(gold, com.daldania.fastcleaner.common.R.id.tv_gold_num));
        ReceiveGold received = (ReceiveGold) events.get(2).getData();
        // 6 is the video request, 7 follows it, and 5 carries the ReceiveGold.
        assertEquals(List.of(6, 7, 5), events.stream().map(EventMessage::getCode).toList());
        assertEquals("f_wd", received.from);
        assertEquals(1, received.receive_count);
        TestServer.waitUntil(() -> text(b.tvWalletBox).equals("看视频领金币（1/5）"));
        gold.findViewById(com.daldania.fastcleaner.common.R.id.tv_gold_sure).performClick();
        // Confirming the gold dialog posts 20027.
        assertEquals(20027, events.get(3).getCode());

        // The server counts 4 claims, so the next one reaches 5/5 and disables the box.
        state.boxCount = 4;
        b.tvWalletBox.performClick();
        watchVideo();
        TestServer.waitUntil(() -> text(b.tvWalletBox).equals("看视频领金币（5/5）"));
        assertFalse(b.tvWalletBox.isEnabled());
        EventModel model = new EventModel();
        model.position = 4;
        model.scene = 3;
        // Posting a video request directly gets past the disabled box; the claim is then refused
        // with the daily-limit toast.
        EventBinder.getInstance().navEvent(new EventMessage<>(6, model));
        watchVideo();
        toast("今日领取次数已达上限");
        assertEquals(5, CommonConfig.gold_receive_count);
        // 200 = two claims of 100 coins each.
        assertEquals(200, user.integral);
    }
}
