package a.com.happy.step;

import static org.junit.Assert.assertEquals;

import com.daldania.basecommon.utils.TokenUtils;
import com.daldania.network.NetClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StepApplicationTest {
    @Test
    public void registersTheDeviceOnce() {
        StubServer server = TestServer.register();
        long userId = TokenUtils.getUserID(NetClient.APP_KEY);
        assertEquals(server.users.get(userId).id, userId);
    }
}
