package net.it.work.redpmodule.newredp.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.basecommon.utils.TokenUtils;
import com.daldania.fastcleaner.common.constants.MMKVConstants;
import com.daldania.network.NetClient;

import net.it.work.common.utils.CommonStepUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import a.com.happy.step.TestServer;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NewUserRedPacketViewModelTest {
    private final NewUserRedPacketViewModel viewModel = new NewUserRedPacketViewModel();
    private final List<Float> answers = new ArrayList<>();

    private float ask(boolean receive) {
        int before = answers.size();
        viewModel.getIsHasNewRedPacket(null, receive, num -> {
            answers.add(num);
            return kotlin.Unit.INSTANCE;
        });
        TestServer.waitUntil(() -> answers.size() > before);
        return answers.get(before);
    }

    @Test
    public void onePacketPerUserWithItsAmountKept() {
        StubServer.User user = TestServer.register().users.get(TokenUtils.getUserID(NetClient.APP_KEY));
        float amount = ask(false);
        assertTrue(amount >= 20 && amount < 30);
        assertEquals(amount, ask(false), 0);
        assertFalse(CommonStepUtils.getInstance().getIsGetNewRedPacket());

        assertEquals(amount, ask(true), 0);
        assertEquals(amount, user.balance, 0.001);
        assertEquals(amount, MMKVUtil.get(MMKVConstants.INSTANCE.getMMKV_USER_RED_PACKET_REWARD_NUM(), 0f), 0);
        assertTrue(CommonStepUtils.getInstance().getIsGetNewRedPacket());
        assertEquals(0, ask(false), 0);
        assertEquals(amount, ask(true), 0); // the same amount again, granted once
        assertEquals(amount, user.balance, 0.001);

        TokenUtils.setUserID(NetClient.APP_KEY, 999999); // the server does not know this user
        assertEquals(0, ask(false), 0);
        assertEquals(-2, ask(true), 0);
    }
}
