/*
 * Robolectric tests for GuideNewPersonalUtils, which turns the stored home guide step into a
 * dialog, an EventBus post or a call of its completion callback. Each check stores a HomeGuideInfo
 * step, calls the utility against a host activity and idles the main looper. It then looks at the
 * dialogs the utility keeps in private fields (read by reflection), the data-binding tag of the
 * latest dialog, the event codes this test class receives, and how often the callback ran. setUp
 * registers the test with EventBus and the stub server before building the host activity, and
 * tearDown unregisters it.
 */
package com.dornemex.best.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldania.basecommon.model.EventMessage;
import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.fastcleaner.common.constants.MMKVConstants;
import com.daldania.fastcleaner.common.utils.CommonUtils;
import com.daldania.withdraw.databinding.WithdrawDialogConfirmInfoBinding;
import com.daldania.withdraw.manager.WithdrawGoldCoin;

import net.it.work.base_lib.databinding.DialogRewardSuccessBinding;
import net.it.work.common.bean.HomeGuideInfo;
import net.it.work.redpmodule.newredp.GuideBigRedPacketDialog;
import net.it.work.redpmodule.newredp.NewUserRedPacketDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import a.com.happy.step.TestServer;

@RunWith(RobolectricTestRunner.class)
public class GuideNewPersonalUtilsTest {
    /**
     * An empty activity whose only use is its type: the last test hosts the guide in it and
     * expects the completion callback not to run.
     */
    public static class SplashActivity extends Activity {
    }

    private static final MMKVConstants KEYS = MMKVConstants.INSTANCE;
    private final GuideNewPersonalUtils utils = new GuideNewPersonalUtils();
    /**
     * Codes of every EventMessage received while registered, in arrival order; the checks read the
     * last entry.
     */
    private final List<Integer> events = new ArrayList<>();
    private Activity activity;
    /**
     * How many times the completion callback handed to the utility has run.
     */
    private int finished;

    @Subscribe
    public void onEvent(EventMessage<?> event) {
        events.add(event.getCode());
    }

    @Before
    public void setUp() {
        // Gives every media source a 100 ms length with no preparation delay, so media players the
        // dialogs create can be prepared under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Registered before the host is built, so no event posted while the guide runs is missed.
        EventBus.getDefault().register(this);
        TestServer.register();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private void guide(int type, boolean normal) {
        HomeGuideInfo info = new HomeGuideInfo();
        info.setType(type);
        // addData stores the step where the utility reads it, since the object itself is never
        // passed to the utility.
        info.addData();
        utils.toHomeInvokeDialog(activity, () -> finished++, normal);
        // Half a second of main-looper time lets posted dialog shows and delayed callbacks run
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private <T> T held(String name) {
        // Reads a private field of the utility by name; the type comes from the assignment, so a
        // wrong type fails only there, with a ClassCastException.
        return ReflectionHelpers.getField(utils, name);
    }

    private static ViewDataBinding top() {
        // The latest dialog's content frame holds the inflated layout as its first child;
        // getBinding returns null when that layout was not inflated through data binding.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** The source of the reward dialog on top. */
    private static int lastReward() {
        // Throws ClassCastException if the top dialog is not the reward dialog.
        return ((DialogRewardSuccessBinding) top()).getTag().rewardSource;
    }

    @Test
    public void eachGuideStepShowsItsDialogOrPostsItsEvent() {
        guide(1, true);
        NewUserRedPacketDialog newUser = held("newUserDialog");
        assertTrue(newUser.isShowing());
        // Opened by a normal guide step, the dialog is not in its fail-back state.
        assertFalse(newUser.getMIsFailBack());
        guide(2, true); // the step exchange is in the same dialog, which is not shown twice
        assertSame(newUser, held("newUserDialog"));
        guide(3, true);
        assertFalse(newUser.isShowing());
        assertEquals(21, lastReward()); // the WeChat login reward dialog
        guide(5, true);
        assertEquals(20052, (int) events.get(events.size() - 1));
        guide(6, true);
        assertEquals(20051, (int) events.get(events.size() - 1));
        guide(7, true);
        assertEquals(22, lastReward()); // double the picked red packet
        // Steps 1 to 7 never ran the callback; steps 4 and 8 below each run it once, so the count
        // becomes 2.
        assertEquals(0, finished);
        guide(4, true); // no dialog of its own here: handled as done
        guide(8, false);
        assertEquals(2, finished);
    }

    @Test
    public void theRedPacketDialogsAreNeverStacked() {
        // A negative amount opens the dialog in its fail-back state; the second call, with a valid
        // amount, must reuse the same instance instead of stacking another.
        utils.showNewUserDialog(activity, -2f);
        NewUserRedPacketDialog newUser = held("newUserDialog");
        assertTrue(newUser.getMIsFailBack());
        utils.showNewUserDialog(activity, 5f);
        assertSame(newUser, held("newUserDialog"));

        utils.showGuideBigRewardDialog(activity); // only at the red packet select step
        assertNull(held("bigRedPacketDialog"));
        HomeGuideInfo info = new HomeGuideInfo();
        // With the stored step set to 6, the same call now creates and shows the big dialog.
        info.setType(6);
        info.addData();
        utils.showGuideBigRewardDialog(activity);
        GuideBigRedPacketDialog big = held("bigRedPacketDialog");
        assertTrue(big.isShowing());
        utils.showGuideBigRewardDialog(activity);
        assertSame(big, held("bigRedPacketDialog"));
        // Once this dialog is dismissed, the next call must show a dialog again rather than treat
        // the closed one as still open.
        big.dismiss();
        utils.showGuideBigRewardDialog(activity);
        assertTrue(((GuideBigRedPacketDialog) held("bigRedPacketDialog")).isShowing());

        utils.showConfirmInfoDialog(activity); // the guide's withdrawal closes the red packet dialogs
        assertFalse(((GuideBigRedPacketDialog) held("bigRedPacketDialog")).isShowing() || newUser.isShowing());
        assertTrue(top() instanceof WithdrawDialogConfirmInfoBinding);
        WithdrawGoldCoin.getInstance().dismissGuiderDialog(); // closed before this test's window goes
    }

    @Test
    public void skipsBehindTheSplashStoresTheVersionAndFollowsTheUpgradeRule() {
        // A stored guide version of 5 must survive a guide run hosted behind the splash page, and
        // the callback must not run.
        MMKVUtil.set(KEYS.getMMKV_GUIDE_VERSION(), 5);
        activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        guide(8, true);
        assertEquals(0, finished);
        assertEquals(5, (int) MMKVUtil.get(KEYS.getMMKV_GUIDE_VERSION(), 0));

        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With the new red packet marked as taken but no upgrade flag, step 1 still shows the
        // new-user dialog and stores the app's version code as the guide version.
        MMKVUtil.set(KEYS.getMMKV_IS_GET_NEW_RED_PACKET(), true);
        guide(1, true); // a new user goes through the guide
        assertEquals(CommonUtils.getVersionCode(), (int) MMKVUtil.get(KEYS.getMMKV_GUIDE_VERSION(), -1));
        ((NewUserRedPacketDialog) held("newUserDialog")).dismiss();
        // The upgrade flag together with the taken packet makes step 1 finish at once: the
        // callback runs and the new-user dialog does not show.
        MMKVUtil.set(KEYS.getMMKV_IS_UPGRADE_USER(), true);
        guide(1, true); // an upgrade user who claimed the packet is done
        assertEquals(1, finished);
        assertFalse(((NewUserRedPacketDialog) held("newUserDialog")).isShowing());
    }
}
