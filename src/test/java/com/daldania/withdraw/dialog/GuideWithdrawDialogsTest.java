/*
 * Tests the guide withdrawal dialogs from WithdrawGoldCoin and the SuperLuckyCompleteDialog, shown
 * over a plain Activity against the test server. One dialog replaces another, so next() waits
 * until the latest dialog differs from the one passed in, then runs 50 ms of frames so bindings
 * and animations settle. Bus events are collected to check which codes each step posts.
 */
package com.daldania.withdraw.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.daldania.basecommon.model.EventMessage;
import com.daldania.basecommon.utils.DensityUtils;
import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.basecommon.utils.TokenUtils;
import com.daldania.fastcleaner.common.CommonConfig;
import com.daldania.fastcleaner.common.model.EventModel;
import com.daldania.network.NetClient;
import com.daldania.withdraw.R;
import com.daldania.withdraw.databinding.WithdrawDialogSuperLuckyCompleteBinding;
import com.daldania.withdraw.manager.WithdrawGoldCoin;
import com.max.get.utils.RewardVideoActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import a.com.happy.step.TestServer;
import server.StubServer;
import server.WithdrawApi;

@RunWith(RobolectricTestRunner.class)
public class GuideWithdrawDialogsTest {
    private final List<EventMessage<?>> events = new ArrayList<>();
    private StubServer.User user;
    private Activity activity;

    @Subscribe
    public void onEvent(EventMessage<?> event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
        user = TestServer.register().users.get(TokenUtils.getUserID(NetClient.APP_KEY));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** Runs the frames (bindings, animations) of the next ms. */
    private static void idle(long ms) {
        // One step per 16 ms frame; idle(50) runs four steps (at 0, 16, 32 and 48 ms).
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private static Dialog next(Dialog before) {
        TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        idle(50);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private List<Integer> codes() {
        return events.stream().map(EventMessage::getCode).toList();
    }

    @Test
    public void confirmInfoLeadsToTheNormalWithdrawalAndItsResult() throws Exception {
        File avatar = new File(activity.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(avatar)) {
            // A real 4x4 PNG in the cache dir, so the avatar path in the stored user info points
            // to a file that can be decoded.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MMKVUtil.set("key_step_user_info", "{nick_name:'小明',avatar:'" + avatar + "'}");
        WithdrawGoldCoin.getInstance().showConfirmInfoDialog(activity);
        Dialog confirm = next(null);
        assertEquals("小明", text(confirm, R.id.tv_nickname));
        assertEquals("0.3元", text(confirm, R.id.tv_money));
        ImageView image = confirm.findViewById(R.id.iv_avatar);
        // The avatar loads asynchronously.
        TestServer.waitUntil(() -> image.getDrawable() != null);

        confirm.findViewById(R.id.tv_ordinary_submit).performClick();
        Dialog ordinary = next(confirm);
        assertFalse(confirm.isShowing());
        ordinary.findViewById(R.id.tv_ordinary_submit).performClick();
        Dialog result = next(ordinary);
        // With no coins the server answers 62009; the result dialog shows the failure, and 300004
        // is the only event posted.
        assertEquals(62009, CommonConfig.wd_response_code);
        assertEquals("金币不足", text(result, R.id.tv_wd_tips));
        assertEquals("提现失败", text(result, R.id.tv_wd_title));
        assertEquals(List.of(300004), codes());
        assertFalse(ordinary.isShowing());

        // With 3000 coins the ordinary dialog, now shown directly, withdraws, and the server is
        // left with 300.
        user.integral = 3000;
        WithdrawGoldCoin.getInstance().showOrdinaryDialog(activity);
        ordinary = next(result);
        ordinary.findViewById(R.id.tv_ordinary_submit).performClick();
        assertEquals("新人提现奖励已到账", text(next(ordinary), R.id.tv_wd_title));
        assertEquals("提现成功", CommonConfig.wd_response_msg);
        assertEquals(300, user.integral);
    }

    @Test
    public void videoWithdrawalAsksForTheVideoThenWithdraws() throws Exception {
        user.integral = 3000;
        WithdrawGoldCoin.getInstance().showConfirmInfoDialog(activity);
        Dialog confirm = next(null);
        confirm.findViewById(R.id.ll_video_submit).performClick();
        idle(50);
        // Closing the ad page ends the video, and the withdrawal follows.
        Robolectric.buildActivity(RewardVideoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().close();
        Dialog result = next(confirm);
        EventModel model = (EventModel) events.get(0).getData();
        // 6 requests the video and 7 follows; the request's model carries the dialog's name and
        // type 3.
        assertEquals(List.of(6, 7), codes());
        assertEquals("ConfirmInfoDialog", model.from);
        assertEquals(3, model.type);
        assertFalse(confirm.isShowing());
        assertEquals("新人提现奖励已到账", text(result, R.id.tv_wd_title));
        assertEquals(1, WithdrawApi.state(user).history.size());

        WithdrawGoldCoin.getInstance().showConfirmInfoDialog(activity);
        confirm = next(result);
        // dismissGuiderDialog closes the confirm dialog that WithdrawGoldCoin showed.
        WithdrawGoldCoin.getInstance().dismissGuiderDialog();
        assertFalse(confirm.isShowing());
    }

    @Test
    public void superLuckyCompleteOpensItsBoxAndAsksForTheVideo() {
        // Two sources, because the posted model's from depends on the source.
        for (int source : new int[]{10010, 1}) {
            new SuperLuckyCompleteDialog(activity, source).show();
            Dialog dialog = ShadowDialog.getLatestDialog();
            WithdrawDialogSuperLuckyCompleteBinding b = DataBindingUtil.getBinding(
                    ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
            // After 100 ms the box and the title are fully visible and at rest.
            idle(100);
            assertEquals(1f, b.relBox.getAlpha(), 0);
            assertEquals(0f, b.relBox.getTranslationX(), 0);
            assertEquals(1f, b.ivTitle.getAlpha(), 0);
            // After 2000 ms more, the box content has grown to 166 dp and the submit button is
            // visible.
            idle(2000);
            assertEquals(DensityUtils.dp2px(166), b.relBoxContent.getLayoutParams().height);
            assertEquals(1f, b.llSubmit.getAlpha(), 0);

            // Cleared so that index 0 is the event the click posts.
            events.clear();
            b.llSubmit.performClick();
            EventModel model = (EventModel) events.get(0).getData();
            assertEquals(6, events.get(0).getCode());
            assertEquals(source == 10010 ? "f_lucky_compete" : "f_lucky_compete_wd", model.from);
            assertEquals(7, model.position);
            assertEquals(33, model.scene);
            // The source is passed on as the model's type.
            assertEquals(source, model.type);
            assertFalse(dialog.isShowing());
        }
    }
}
