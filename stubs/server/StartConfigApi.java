/*
 * Part of the stand-in for the maker's server: the start config (sys/mc). The server holds one
 * config for new users; each user gets a copy at the first ask and keeps it (User.startConfig),
 * so a test can change what one user is sent.
 */
package server;

import com.google.gson.JsonObject;

public class StartConfigApi {
    /**
     * The config id of the start config.
     */
    static final int START_CONFIG = 8;

    /**
     * What a new user is sent: nature mode on, the recall with its label, waits of 40, 80 and 120
     * ticks.
     */
    public static final JsonObject defaults = new JsonObject();

    static {
        defaults.addProperty("outside_open", 0);
        defaults.addProperty("wall_paper_open", 0);
        defaults.addProperty("viscera", 0);
        defaults.addProperty("main_tab_baidu", 0);
        defaults.addProperty("key_is_nature", 1);
        defaults.addProperty("recall_bs_time", "40,80,120");
        defaults.addProperty("recall_label_open", 1);
        defaults.addProperty("recall_open", 1);
        defaults.addProperty("isStartPlayVideoShow", true);
        defaults.addProperty("isStartIdiomHtmlModule", false);
        defaults.addProperty("isCsjVideo", false);
    }

    static void register(StubServer server) {
        server.route("sys/mc", (user, body) -> {
            StubServer.known(user);
            if (!body.has("config_id") || body.get("config_id").getAsInt() != START_CONFIG) {
                throw new StubServer.ApiError(10004, "unknown config");
            }
            if (user.startConfig == null) {
                user.startConfig = defaults.deepCopy();
            }
            return user.startConfig;
        });
    }
}
