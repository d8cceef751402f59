/*
 * Part of the stand-in for the maker's server (see StubServer): the new-user guide's config and
 * the new-user red packet.
 */
package server;

import com.google.gson.JsonObject;

import java.util.Random;

/**
 * guide/config: the guide's config (the bonus of its big red packet, in yuan).
 * redpacket/new_user/info: the amount of the user's new-user red packet, 0 once claimed.
 * redpacket/new_user/receive: claims it; one packet per user, its amount chosen at the first ask
 * (20 to 29.9 yuan) and kept. Claiming again answers the same amount and grants nothing.
 */
public class GuideApi {
    /**
     * The bonus of the guide's big red packet.
     */
    private static final int BONUS = 100;

    private static final Random random = new Random();

    static void register(StubServer server) {
        server.route("guide/config", (user, body) -> {
            StubServer.known(user);
            JsonObject data = new JsonObject();
            data.addProperty("bonus", BONUS);
            return data;
        });
        server.route("redpacket/new_user/info", (user, body) -> packet(user, false));
        server.route("redpacket/new_user/receive", (user, body) -> packet(user, true));
    }

    private static synchronized JsonObject packet(StubServer.User user, boolean receive) throws StubServer.ApiError {
        StubServer.known(user);
        if (user.newRedPacket == null) {
            user.newRedPacket = 20 + random.nextInt(100) / 10.0;
        }
        JsonObject data = new JsonObject();
        if (receive && !user.newRedPacketReceived) {
            user.newRedPacketReceived = true;
            user.balance += user.newRedPacket;
        }
        data.addProperty("num", receive || !user.newRedPacketReceived ? user.newRedPacket : 0);
        return data;
    }
}
