/*
 * Checks the new user red packet dialog against the test server. Opening the packet claims it and
 * counts the amount up inside a success layout added to the dialog's root. After a delay, a step
 * exchange layout is swapped in; its button closes the dialog and opens a reward dialog. setUp
 * fetches the server's record of the current user, so tests can seed its packet amount and read
 * back its balance. A failed claim first turns the open button into a retry, and a second failure
 * closes the dialog. HomeGuideInfo's type is read after each stage to follow the home guide's
 * progress.
 */
package net.it.work.redpmodule.newredp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.basecommon.utils.TokenUtils;
import com.daldania.fastcleaner.common.CommonConfig;
import com.daldania.fastcleaner.common.constants.MMKVConstants;
import com.daldania.network.NetClient;

import net.it.work.base_lib.databinding.DialogRewardSuccessBinding;
import net.it.work.common.bean.HomeGuideInfo;
import net.it.work.redpmodule.R;
import net.it.work.redpmodule.databinding.DialogNewRedPacketLayoutBinding;
import net.it.work.redpmodule.newredp.view.NewRepPacketSuccessLayout;
import net.it.work.redpmodule.newredp.view.StepChangeMoneyDialogLayout;
import net.it.work.stepmodule.StepHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import a.com.happy.step.TestServer;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NewUserRedPacketDialogTest {
    private StubServer.User user;
    private NewUserRedPacketDialog dialog;
    private DialogNewRedPacketLayoutBinding binding;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        StubServer server = TestServer.register();
        // Users are keyed by the id the token utils hold for the app key; the failure test later
        // switches that id to one the server lacks.
        user = server.users.get(TokenUtils.getUserID(NetClient.APP_KEY));
    }

    private ViewGroup show(float price) {
        // A price of -1 leaves the shown amount to the server, while 25 shows at once.
        dialog = new NewUserRedPacketDialog(Robolectric.buildActivity(Activity.class).setup().get(), price);
        dialog.show();
        binding = ReflectionHelpers.getField(dialog, "binding");
        return (ViewGroup) binding.getRoot();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void opensRevealsTheAmountThenGoesOnToTheStepExchange() {
        // The server answers the claim with this amount.
        user.newRedPacket = 27.8;
        CommonConfig.oldBalance = 0; // a new user's first reward dialog
        // getTodayStep runs first, as in StepHelperTest's setUp, before the count is set to the
        // 1234 the exchange layout must show.
        StepHelper.getTodayStep(RuntimeEnvironment.getApplication());
        StepHelper.setTodayStep(RuntimeEnvironment.getApplication(), 1234);
        ViewGroup root = show(-1f);
        TestServer.waitUntil(() -> "27.8".contentEquals(binding.tvPrice.getText())); // the server's amount
        List<String> prices = new ArrayList<>();
        // The success layout is only added on the claim, so a hierarchy listener is the first
        // chance to watch its price text and record every value the count-up writes.
        root.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof NewRepPacketSuccessLayout) {
                    ((TextView) child.findViewById(R.id.tv_price)).addTextChangedListener(new TextWatcher() {
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                        public void onTextChanged(CharSequence s, int start, int before, int count) { }
                        public void afterTextChanged(Editable s) {
                            prices.add(s.toString());
                        }
                    });
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // The wait ends once the count-up has written the full amount.
        binding.ivOpen.performClick();
        TestServer.waitUntil(() -> prices.contains("27.8"));
        // The newest child of the root is the success layout just added.
        View success = root.getChildAt(root.getChildCount() - 1);
        assertEquals("27.8", text(success, R.id.tv_price)); // where the count-up ends
        assertEquals(View.GONE, binding.llData.getVisibility());
        assertEquals("20", prices.get(0)); // the whole tens first, then the count-up to the amount
        // The part above the whole tens, 27.8 minus 20 = 7.8, is shown as the extra packet.
        assertEquals("今日手气最佳！再送您7.8元红包", text(success, R.id.iv_guang_tag));
        assertEquals("7.8", text(success, R.id.iv_icon_tag));
        // The server credits the whole 27.8 to the balance, the amount is kept locally under the
        // packet reward key, and the home guide moves to type 2.
        assertEquals(27.8, user.balance, 0.001);
        assertEquals(27.8f, MMKVUtil.get(MMKVConstants.INSTANCE.getMMKV_USER_RED_PACKET_REWARD_NUM(), 0f), 0);
        assertEquals(2, new HomeGuideInfo().getData().getType());

        // After 1600 ms, the step exchange layout has taken the success layout's place as the
        // root's last child.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        View stepChange = root.getChildAt(root.getChildCount() - 1);
        assertTrue(stepChange instanceof StepChangeMoneyDialogLayout);
        assertEquals("1234", text(stepChange, R.id.tv_step));
        // Its button closes this dialog and opens the reward dialog; that dialog's binding is
        // found from the first view in its content frame.
        stepChange.findViewById(R.id.fl_step_change).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the WeChat login step's reward dialog
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        DialogRewardSuccessBinding reward = DataBindingUtil.getBinding(content.getChildAt(0));
        assertEquals(21, reward.getTag().rewardSource);
        // After 2100 ms the header shows the balance, and the home guide reaches type 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("27.8元", reward.header.tvMoneyDesc.getText().toString()); // the balance with the packet
        assertEquals(3, new HomeGuideInfo().getData().getType());
    }

    @Test
    public void aFailedClaimOffersOneRetryThenCloses() {
        // A fixed price shows at once, without waiting for the server.
        show(25f);
        assertEquals("25", binding.tvPrice.getText().toString());
        TokenUtils.setUserID(NetClient.APP_KEY, 999999); // a user the server does not know
        binding.ivOpen.performClick();
        // getMIsFailBack turns true after the first failed claim; the title then asks for a retry
        // and the dialog stays up.
        TestServer.waitUntil(() -> dialog.getMIsFailBack());
        assertEquals("领取失败，点击重试", binding.tvTitle.getText().toString());
        assertTrue(dialog.isShowing());
        // The second failure closes the dialog rather than offering another retry; the amount
        // panel stays visible and the guide stays at type 1.
        binding.ivOpen.performClick();
        TestServer.waitUntil(() -> !dialog.isShowing());
        assertEquals(View.VISIBLE, binding.llData.getVisibility());
        assertEquals(1, new HomeGuideInfo().getData().getType());
    }
}
