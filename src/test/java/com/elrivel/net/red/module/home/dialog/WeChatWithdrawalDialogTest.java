/*
 * Exercises the WeChat withdrawal dialog under Robolectric, first while signed out and then while
 * signed in, against the home step info stored in setUp. Each step shows a fresh dialog and reads
 * the shown window back through ShadowDialog. It then checks the texts, how the dialog closes and
 * which EventBus codes the subscriber collected. Sign-in happens midway and is never undone, so
 * the signed-out checks must stay before it.
 */
package com.elrivel.net.red.module.home.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.daldania.basecommon.model.EventMessage;
import com.daldania.travel.manager.UmLoginManager;
import com.google.gson.Gson;

import net.it.work.common.bean.HomeStepInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import a.com.happy.step.R;

@RunWith(RobolectricTestRunner.class)
public class WeChatWithdrawalDialogTest {
    /**
     * Codes of every EventMessage received while registered, in arrival order; cleared before each
     * step so an assertion sees only that step's posts.
     */
    private final List<Integer> events = new ArrayList<>();
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // Stores 25000 coins and a 0.3 yuan withdrawal amount, the values behind the texts checked
        // below.
        new Gson().fromJson("{\"integral\":25000,\"withdrawal_amount\":0.3}", HomeStepInfo.class).addData();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // tearDown unregisters again, so the default bus keeps no reference to a finished test.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventMessage<?> event) {
        events.add(event.getCode());
    }

    private Dialog show(WeChatWithdrawalDialog dialog) {
        dialog.show();
        // The dialog is read back as Robolectric's latest dialog, and that window is what the
        // assertions inspect.
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCoinsWithdrawsOrPostsOnClose() {
        Dialog shown = show(new WeChatWithdrawalDialog(activity));
        // 25000 coins are shown as 2.5 yuan, which is 10000 coins per yuan.
        assertEquals("25000≈2.5元", text(shown, R.id.tv_coin_num));
        assertEquals("0.3元", text(shown, R.id.tv_price));
        assertEquals("微信登录提现", text(shown, R.id.tv_we_chat_with_draw));
        shown.findViewById(R.id.iv_close_dialog).performClick();
        assertFalse(shown.isShowing());
        // Closing while signed out posts these two codes in this order.
        assertEquals(Arrays.asList(20012, 20023), events);

        events.clear();
        shown = show(new WeChatWithdrawalDialog(activity));
        shown.onBackPressed();
        // Runs queued main-thread work so the back press has taken effect before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.isShowing());
        assertEquals(Arrays.asList(20012, 20023), events);

        // Signed in: the wallet opens from "homepage", nothing is posted.
        UmLoginManager.Companion.getInstance().weChatLogin("test");
        // Lets the sign-in's main-thread work finish before the next dialog reads the login state.
        shadowOf(Looper.getMainLooper()).idle();
        events.clear();
        shown = show(new WeChatWithdrawalDialog(activity));
        assertEquals("立即提现", text(shown, R.id.tv_we_chat_with_draw));
        shown.findViewById(R.id.rl_view_group).performClick();
        // getNextStartedActivity takes the wallet intent off the shadow's queue, so a later call
        // would not return it again.
        Intent wallet = shadowOf(activity).getNextStartedActivity();
        assertEquals("homepage", wallet.getStringExtra("from_source"));
        assertFalse(shown.isShowing());
        assertTrue(events.isEmpty());

        WeChatWithdrawalDialog quiet = new WeChatWithdrawalDialog(activity);
        shown = show(quiet);
        // dismissDialog closes the dialog with nothing posted.
        quiet.dismissDialog();
        assertFalse(shown.isShowing());
        assertTrue(events.isEmpty());
    }
}
