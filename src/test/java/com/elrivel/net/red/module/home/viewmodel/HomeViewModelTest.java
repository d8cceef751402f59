package com.elrivel.net.red.module.home.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.daldania.basecommon.utils.TokenUtils;
import com.daldania.network.NetClient;

import net.it.work.common.bean.HomeStepInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import a.com.happy.step.TestServer;
import kotlin.Unit;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeViewModelTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final HomeViewModel viewModel = new HomeViewModel();

    private HomeStepInfo load() {
        viewModel.getMBlockHomeInfo().setValue(new HomeStepInfo());
        viewModel.getHomeInfo(app);
        TestServer.waitUntil(() -> viewModel.getMBlockHomeInfo().getValue() == null
                || viewModel.getMBlockHomeInfo().getValue().originalIntegral != -1);
        return viewModel.getMBlockHomeInfo().getValue();
    }

    @Test
    public void homeInfoOffersTheWithdrawalOnceTheCoinsAreWorthItAndKeepsTheExchanges() {
        StubServer server = TestServer.register();
        StubServer.User user = server.users.get(TokenUtils.getUserID(NetClient.APP_KEY));
        HomeStepInfo stored = new HomeStepInfo();
        stored.walk_exchange_count = 2000;
        stored.addData();
        user.integral = 2999;
        HomeStepInfo info = load();
        assertFalse(info.isCanWithdrawal);
        assertEquals(0.3, info.getWithdrawal_amount(), 0.001);
        assertEquals(2999, info.originalIntegral);
        assertEquals(2000, info.walk_exchange_count);
        user.integral = 3000;
        assertTrue(load().isCanWithdrawal);
        assertEquals(3000, new HomeStepInfo().getData().getIntegral());

        // An answer without data (unknown user): null, the stored info stays.
        TokenUtils.setUserID(NetClient.APP_KEY, 99999);
        assertNull(load());
        assertEquals(3000, new HomeStepInfo().getData().getIntegral());
    }

    @Test
    public void rewardCountDownTicksEachSecondThenFinishes() {
        List<String> ticks = new ArrayList<>();
        viewModel.startGetRewardCountDown(61000, () -> {
            ticks.add("done");
            return Unit.INSTANCE;
        }, (tip1, tip2) -> {
            ticks.add(tip1 + " " + tip2);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        assertEquals("01:01 1分1秒", ticks.get(0));
        assertEquals("00:01 0分1秒", ticks.get(ticks.size() - 2));
        assertEquals("done", ticks.get(ticks.size() - 1));
    }
}
