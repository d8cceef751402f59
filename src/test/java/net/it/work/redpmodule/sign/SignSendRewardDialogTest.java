package net.it.work.redpmodule.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.daldania.basecommon.utils.TokenUtils;
import com.daldania.network.NetClient;

import net.it.work.common.bean.HomeStepInfo;
import net.it.work.common.bean.SendRewardType;
import net.it.work.redpmodule.databinding.DialogSignSendRewardBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import a.com.happy.step.TestServer;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SignSendRewardDialogTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private Dialog dialog;

    /** "title|coins|cash" as shown once the server answered. */
    private String claim(int num, SendRewardType type) {
        new SignSendRewardDialog(activity, num, type.getType()).show();
        dialog = ShadowDialog.getLatestDialog();
        DialogSignSendRewardBinding b = DataBindingUtil.getBinding(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        TestServer.waitUntil(() -> !b.tvTitle.getText().toString().equals("奖励领取中…"));
        return b.tvTitle.getText() + "|" + (b.tvCoin.getVisibility() == View.VISIBLE ? b.tvCoin.getText() : "")
                + "|" + (b.tvCash.getVisibility() == View.VISIBLE ? b.tvCash.getText() : "");
    }

    @Test
    public void serverGrantsTheSceneRewardAndTheStoredCoinsGrow() {
        StubServer server = TestServer.register();
        HomeStepInfo info = new HomeStepInfo();
        info.setIntegral(1000);
        info.setBalance(1.5);
        info.addData();
        assertEquals("恭喜获得|+200金币|", claim(0, SendRewardType.home_count_down_red_packet));
        assertEquals(1200, new HomeStepInfo().getData().getIntegral());
        assertEquals(200, server.users.get(TokenUtils.getUserID(NetClient.APP_KEY)).integral);
        dialog.findViewById(net.it.work.redpmodule.R.id.tv_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sceneRulesLimitTheClaims() {
        TestServer.register();
        // The guide's double needs the selected red packet first, and each is granted once.
        assertEquals("请先选择红包||", claim(0, SendRewardType.STEP_GUIDE_SELECT_DOUBLE));
        assertEquals("恭喜获得||+0.3元", claim(0, SendRewardType.STEP_GUIDE_SELECT));
        assertEquals("奖励已领取||", claim(0, SendRewardType.STEP_GUIDE_SELECT));
        assertEquals("恭喜获得||+0.3元", claim(0, SendRewardType.STEP_GUIDE_SELECT_DOUBLE));
        assertEquals(0.6, new HomeStepInfo().getData().getBalance(), 1e-9);
        // Signing pays more on later days, once a day whichever the day.
        assertEquals("恭喜获得|+160金币|", claim(3, SendRewardType.sign));
        assertEquals("今日奖励已领完，明天再来||", claim(0, SendRewardType.sign));
        assertEquals(160, new HomeStepInfo().getData().getIntegral());
    }
}
