/*
 * Tests how StartInfoManager loads, caches and stores the start config: from the test server, with
 * no usable answer, and from the local MMKV store when the cached object is cleared. calls[0]
 * counts callbacks of loadStartInfoConfigCallback, and calls[1] counts calls to the remote-load
 * listener registered in setUp. load() returns only after calls[0] has grown, so the assertions
 * after it see a finished load. setUp clears the cached StartInfo and CommonConfig.isChange so
 * each test starts from a known state.
 */
package com.daldania.fastcleaner.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.basecommon.utils.TokenUtils;
import com.daldania.fastcleaner.common.CommonConfig;
import com.daldania.fastcleaner.common.model.StartInfo;
import com.daldania.network.NetClient;
import com.daldania.network.listener.OnServerResponseListener;
import com.daldania.network.model.BaseResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import a.com.happy.step.TestServer;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartInfoManagerTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final StartInfoManager manager = StartInfoManager.getInstance();
    private final int[] calls = new int[2]; // config callbacks, remote listener calls

    @Before
    public void setUp() {
        ReflectionHelpers.setField(manager, "startInfo", null);
        CommonConfig.isChange = false;
        manager.registerRemoteStartInfoLoadListener(() -> calls[1]++);
    }

    private void load() {
        int before = calls[0];
        manager.loadStartInfoConfigCallback(app, () -> calls[0]++);
        // before is read first, so a callback from an earlier load cannot satisfy this wait.
        TestServer.waitUntil(() -> calls[0] > before);
    }

    @Test
    public void loadsKeepsAndSavesTheServersConfig() {
        StubServer server = TestServer.register();
        load();
        assertEquals("40,80,120", manager.getStartInfo().recall_bs_time);
        assertTrue(manager.getStartInfo().isStartPlayVideoShow);
        assertFalse(CommonConfig.isChange); // 1 to 1
        assertEquals(1, calls[1]);

        // Edits the stored config of the user whose id the app holds, so the next load returns the
        // changed values.
        StubServer.User user = server.users.get(TokenUtils.getUserID(NetClient.APP_KEY));
        user.startConfig.addProperty("key_is_nature", 0);
        user.startConfig.addProperty("viscera", 1);
        load();
        assertTrue(CommonConfig.isChange); // 1 to 0
        assertFalse(CommonConfig.isNature());
        // A load writes viscera both to its own key and into the saved JSON.
        assertEquals(1, (int) MMKVUtil.get("key_viscera", 0));
        assertTrue(MMKVUtil.get("key_start_info", "").contains("\"viscera\":1"));
        // The listener has run once for each of the two loads.
        assertEquals(2, calls[1]);

        // Reset, so that only the third load can set isChange to true.
        CommonConfig.isChange = false;
        load();
        assertFalse(CommonConfig.isChange); // 0 to 0
    }

    @Test
    public void keepsTheCachedConfigWithoutAnAnswer() {
        // Built from the local store, before any request.
        StartInfo cached = manager.getStartInfo();
        // No user id: code -9 at once, no request.
        int[] code = new int[1];
        manager.loadStartInfo(app, new OnServerResponseListener<StartInfo>() {
            @Override
            public void success(int requestId, BaseResponse<StartInfo> response) {
            }

            @Override
            public void error(int requestId, BaseResponse<StartInfo> response) {
                code[0] = response.getCode();
            }
        });
        // The -9 answer arrives synchronously, so no wait is needed.
        assertEquals(-9, code[0]);
        manager.loadStartInfoConfigCallback(app, () -> calls[0]++);
        // The config callback still fires at once even though nothing was loaded, and the remote
        // listener is not called.
        assertEquals(1, calls[0]);
        assertEquals(0, calls[1]);

        // A user id the server does not know: an unqualified answer.
        TestServer.start();
        // An id the test server does not know.
        TokenUtils.setUserID(NetClient.APP_KEY, 99999);
        load();
        assertSame(cached, manager.getStartInfo());
        assertEquals("", MMKVUtil.get("key_start_info", ""));
        // An answer that is not accepted keeps the same cached object and saves nothing, yet the
        // listener still counts one call.
        assertEquals(1, calls[1]);
    }

    @Test
    public void getStartInfoFallsBackFromCacheToJsonToSingleKeys() {
        MMKVUtil.set("key_viscera", 3);
        MMKVUtil.set("key_is_nature", false);
        // Broken JSON sends getStartInfo to the single keys.
        MMKVUtil.set("key_start_info", "{broken");
        StartInfo fromKeys = manager.getStartInfo();
        assertEquals(3, fromKeys.viscera);
        // The stored false reads as 0.
        assertEquals(0, fromKeys.key_is_nature);
        assertSame(fromKeys, manager.getStartInfo());

        ReflectionHelpers.setField(manager, "startInfo", null);
        // Once the JSON parses, its values win: viscera 2 over the key's 3. key_is_nature is not
        // in the JSON and reads as 1, even though its key holds false.
        MMKVUtil.set("key_start_info", "{\"viscera\":2,\"recall_open\":1}");
        assertEquals(2, manager.getStartInfo().viscera);
        assertEquals(1, manager.getStartInfo().key_is_nature);

        manager.refresh();
        ReflectionHelpers.setField(manager, "startInfo", null);
        StartInfo refreshed = manager.getStartInfo();
        assertNotSame(fromKeys, refreshed);
        assertEquals(0, refreshed.key_is_nature);
        // After refresh the rebuilt StartInfo has viscera 1, yet the single key below still holds
        // 3.
        assertEquals(1, refreshed.viscera);
        assertEquals(1, refreshed.outside_open);
        assertEquals(1, refreshed.recall_open);
        assertEquals(3, (int) MMKVUtil.get("key_viscera", 0));
    }
}
