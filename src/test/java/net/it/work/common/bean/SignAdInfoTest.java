/*
 * Decodes the Base64 JSON payloads that SignAdInfo builds for ad reports and compares their
 * fields. It also checks the scene code that getSceneInfo gives each reward type. Timestamp and
 * nonce change on every call, so they are checked loosely and removed before the exact comparison.
 */
package net.it.work.common.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.max.get.model.AdData;
import com.max.get.model.CacheAdInfoChild;
import com.max.get.model.NetAdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class SignAdInfoTest {
    /**
     * The Base64 bytes are read as UTF-8 JSON, and the result must be an object.
     */
    private static JsonObject decode(String payload) {
        // The plain decoder takes no line breaks.
        return JsonParser.parseString(new String(Base64.getDecoder().decode(payload), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    @Test
    public void adInfoPayloads() {
        CacheAdInfoChild cached = new CacheAdInfoChild();
        cached.adData = new AdData();
        cached.adData.pid = 4;
        cached.adData.bid = 123.9;
        cached.adData.sid = "s1";
        NetAdInfo net = new NetAdInfo();
        net.ad_id = 77;
        SignAdInfo receiver = new SignAdInfo();
        // In seconds, to match the payload timestamp, which must fall within 5 of it.
        long now = System.currentTimeMillis() / 1000;
        JsonObject json = decode(receiver.toEncryptedIncentiveAdVideo(cached, net, 1, 11, "to\nken", 50));
        assertTrue(Math.abs(json.remove("timestamp").getAsLong() - now) < 5);
        assertEquals(32, json.remove("nonce").getAsString().length());
        // Gson's JsonObject keeps insertion order, so this string also fixes the field order; ecpm
        // 123 is the bid 123.9 cut to a whole number, and the line break in the token is dropped.
        assertEquals("{\"ad_id\":77,\"ecpm\":123,\"platform\":4,\"position\":1,\"sid\":\"s1\",\"token\":\"token\","
                + "\"scene_code\":11}", json.toString());
        // Building a payload leaves the receiver's own ad_id at 0.
        assertEquals(0, receiver.getAd_id());

        // With platform 13, ecpm comes from the last argument (50) instead of the bid, and a null
        // there gives 0; a null token becomes an empty string.
        cached.adData.pid = 13;
        assertEquals(50, decode(receiver.toEncryptedIncentiveAdVideo(cached, net, 1, 11, null, 50)).get("ecpm").getAsInt());
        JsonObject dp = decode(receiver.toEncryptedIncentiveAdVideo(cached, net, 1, 11, null, null));
        assertEquals("0 \"\"", dp.get("ecpm") + " " + dp.get("token"));

        JsonObject normal = decode(receiver.toNormalInfo("a\nb"));
        normal.remove("timestamp");
        normal.remove("nonce");
        assertEquals("{\"ad_id\":489,\"ecpm\":0,\"platform\":2,\"position\":7,\"sid\":\"4043502170308934\","
                + "\"token\":\"ab\",\"scene_code\":10}", normal.toString());
    }

    @Test
    public void sceneCodes() {
        // The index is the reward type and the value its expected scene code; 0 marks a type that
        // has no scene code.
        int[] scenes = {8, 7, 0, 11, 21, 17, 0, 16, 19, 18, 0, 20, 22, 23, 24, 0, 29, 28, 30};
        for (int type = 0; type < scenes.length; type++) {
            assertEquals("type " + type, scenes[type], SendRewardTypeKt.getSceneInfo(type, 0, false));
        }
        assertEquals(9, SendRewardTypeKt.getSceneInfo(SendRewardType.sign.getType(), 3, false));
        // A type beyond the table gives 0.
        assertEquals(0, SendRewardTypeKt.getSceneInfo(99, 0, false));
    }
}
