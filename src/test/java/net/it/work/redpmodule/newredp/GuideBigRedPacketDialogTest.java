/*
 * Drives the guide red packet dialog under Robolectric. A five-second countdown picks the middle
 * card on its own, or a tap stops it early. Then come the spin and burst animations, a result
 * panel filled from the test server, and the claim button. Choreographer frames stay paused while
 * the countdown runs, so only looper time moves it; they are unpaused for the animations. setUp
 * subscribes this instance to EventBus so it captures what the dialog posts, and tearDown
 * unsubscribes it so later tests get no stray events.
 */
package net.it.work.redpmodule.newredp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.daldania.basecommon.model.EventMessage;
import com.daldania.basecommon.utils.TokenUtils;
import com.daldania.network.NetClient;

import net.it.work.common.bean.SendRewardType;
import net.it.work.redpmodule.R;
import net.it.work.redpmodule.databinding.DialogGuideBigRedPacketBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import a.com.happy.step.TestServer;

@RunWith(RobolectricTestRunner.class)
public class GuideBigRedPacketDialogTest {
    private final List<EventMessage<?>> events = new ArrayList<>();
    private GuideBigRedPacketDialog dialog;
    private DialogGuideBigRedPacketBinding binding;

    @Subscribe
    public void onEvent(EventMessage<?> event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        // Gives every media source a 100 ms duration so the dialog's players can prepare under
        // Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        EventBus.getDefault().register(this);
        TestServer.register();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** Frames only run when idleFor moves the clock on: the countdown's seconds stay exact. */
    private void show() {
        ShadowChoreographer.setPaused(true);
        dialog = new GuideBigRedPacketDialog(Robolectric.buildActivity(Activity.class).setup().get());
        dialog.show();
        // The binding is read by reflection from the dialog's field named binding, so the tests
        // can reach each view directly.
        binding = ReflectionHelpers.getField(dialog, "binding");
    }

    /** In steps of 50 ms: a pending frame holds the other messages back until the step ends. */
    private static void idle(long ms) {
        // idle(4900) makes 98 steps; a remainder under 50 still costs a full step, so idle(30)
        // advances 50 ms.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private int shownImage(View card) {
        // Gives the resource id the card's drawable was created from, which is how the tests tell
        // which image a card shows.
        return shadowOf(((ImageView) card).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void countdownPicksTheMiddleCardThenTheButtonClaimsAndCloses() {
        show();
        assertEquals("5秒后将自动为你选择", binding.tvTime.getText().toString());
        // At 4900 ms the countdown is still visible; the next 100 ms reaches five seconds, hides
        // it and lights the middle card.
        idle(4900);
        assertEquals(View.VISIBLE, binding.tvTime.getVisibility());
        assertEquals(R.drawable.guide_red_packet, shownImage(binding.ivTwo));
        idle(100);
        assertEquals(View.GONE, binding.tvTime.getVisibility());
        assertEquals(R.mipmap.icon_guide_red_packet_guang, shownImage(binding.ivTwo));
        // Once a card is chosen, none of the three cards is enabled for taps.
        assertFalse(binding.ivOne.isEnabled() || binding.ivTwo.isEnabled() || binding.ivThree.isEnabled());
        assertEquals(View.GONE, binding.rlResult.getVisibility());
        // Frames run from here, so the animations can play out over the idle time.
        ShadowChoreographer.setPaused(false);
        idle(4400); // spin, the burst, the middle card's growth
        assertEquals(View.VISIBLE, binding.rlResult.getVisibility());
        assertEquals(View.VISIBLE, binding.lottieHand.getVisibility());
        // The bonus text arrives from the server, so the test polls for it instead of idling a
        // fixed time.
        TestServer.waitUntil(() -> binding.tvOne.getText().length() > 0);
        assertEquals("100\n元\n超\n大\n红\n包", binding.tvOne.getText().toString()); // the server's bonus

        binding.flStepChange.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The last captured event must be the claim's: code 20045 carrying the step guide select
        // reward type.
        assertEquals(20045, events.get(events.size() - 1).getCode());
        assertEquals(SendRewardType.STEP_GUIDE_SELECT.getType(), events.get(events.size() - 1).getData());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aTapStopsTheCountdownAndSwapsTheCardIntoTheMiddle() {
        TokenUtils.setUserID(NetClient.APP_KEY, 999999); // no guide config for an unknown user
        show();
        idle(1000);
        // One second in, the tap on the right card stops the countdown at 4 and hides the
        // background.
        binding.ivThree.performClick();
        assertEquals(View.GONE, binding.tvTime.getVisibility());
        assertEquals(View.INVISIBLE, binding.ivBg.getVisibility());
        ShadowChoreographer.setPaused(false);
        idle(600); // the swap
        assertEquals(R.mipmap.icon_guide_red_packet_guang, shownImage(binding.ivTwo));
        idle(4400);
        assertEquals(View.VISIBLE, binding.rlResult.getVisibility());
        assertEquals("4秒后将自动为你选择", binding.tvTime.getText().toString()); // one second in, as at the tap: the countdown stopped
        TestServer.waitUntil(() -> binding.tvOne.getText().length() > 0);
        // With no config the dialog shows 88 and toasts the server's error.
        assertEquals("88\n元\n超\n大\n红\n包", binding.tvOne.getText().toString());
        assertEquals("用户未注册", ShadowToast.getTextOfLatestToast());
    }
}
