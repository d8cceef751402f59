package a.com.happy.step;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.basecommon.utils.TokenUtils;
import com.daldania.network.NetClient;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Test helper: one stub server per test JVM, the app's server setting pointed at it, and a wait
 * that runs the main looper until the answers of background requests have arrived.
 */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer start() {
        try {
            if (server == null) {
                server = StubServer.start();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        MMKVUtil.set(NetClient.KEY_BASE_URL, server.getBaseUrl());
        return server;
    }

    /**
     * Points the app at the stub server and registers this test's device, as the app does at start.
     */
    public static StubServer register() {
        StubServer started = start();
        ((StepApplication) RuntimeEnvironment.getApplication()).register();
        waitUntil(() -> TokenUtils.getUserID(NetClient.APP_KEY) > 0);
        return started;
    }

    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
