package net.it.work.redpmodule.sign.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.daldania.basecommon.utils.TokenUtils;
import com.daldania.network.NetClient;

import net.it.work.redpmodule.sign.bean.SignInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import a.com.happy.step.TestServer;
import kotlin.Unit;
import server.HomeApi;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SignViewModelTest {
    private final SignViewModel viewModel = new SignViewModel();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private SignInfo ask(boolean show) {
        SignInfo[] answer = new SignInfo[1];
        viewModel.getSignTaskList(activity, show, info -> {
            answer[0] = info;
            return Unit.INSTANCE;
        });
        TestServer.waitUntil(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void signsOnceADayAndCountsTheDaysInARow() throws Exception {
        StubServer server = TestServer.register();
        StubServer.User user = server.users.get(TokenUtils.getUserID(NetClient.APP_KEY));
        HomeApi.State state = HomeApi.state(user);
        state.signDay = LocalDate.now().minusDays(1);
        state.signDays = 3;
        SignInfo info = ask(false);
        assertFalse(info.sign_today);
        assertEquals(3, info.sign_days);

        // The fourth day: its reward is the one of three days before it.
        info = ask(true);
        assertTrue(info.sign_today);
        assertEquals(4, info.sign_days);
        TestServer.waitUntil(() -> user.integral == 160);
        assertEquals(4, ask(true).sign_days);

        // A day missed: the row starts again.
        state.signDay = LocalDate.now().minusDays(2);
        assertEquals(0, ask(false).sign_days);
        assertEquals(1, ask(true).sign_days);
    }
}
