/*
 * Part of the stand-in for the maker's server (see StubServer): reward claims by scene.
 */
package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * reward/claim {scene, num}: grants the reward of a scene to the user, within the scene's limit,
 * and keeps it in the user's coins and cash. Answers what was granted and the new totals. The home
 * countdown red packet follows HomeApi's countdown: refused while locked or past the day's count.
 */
public class RewardApi {
    /**
     * A scene's reward: coins, cash (yuan), and how many claims a day (or ever, when once).
     */
    private static final class Rule {
        final int coins;
        final double cash;
        final int limit;
        final boolean once;

        Rule(int coins, double cash, int limit, boolean once) {
            this.coins = coins;
            this.cash = cash;
            this.limit = limit;
            this.once = once;
        }
    }

    /** Scenes as the app's getSceneInfo numbers them. */
    private static final Map<Integer, Rule> RULES = new HashMap<>();

    static {
        RULES.put(0, new Rule(50, 0, 10, false));      // others
        RULES.put(8, new Rule(100, 0, 1, false));      // sign, first day
        RULES.put(9, new Rule(100, 0, 1, false));      // sign, later days (more per day signed)
        RULES.put(11, new Rule(200, 0, HomeApi.COUNT_DOWN_MAX, false)); // home countdown red packet
        RULES.put(17, new Rule(100, 0, 20, false));    // walk: steps exchanged
        RULES.put(18, new Rule(100, 0, 20, false));    // answer game reward
        RULES.put(19, new Rule(20, 0, 20, false));     // answer game failed
        RULES.put(20, new Rule(0, 0.1, 5, false));     // answer game upgrade
        RULES.put(22, new Rule(100, 0, 1, false));     // course plan finished
        RULES.put(31, new Rule(0, 0.3, 1, true));      // guide: red packet selected
        RULES.put(32, new Rule(0, 0.3, 1, true));      // guide: selected red packet doubled
    }

    /** Claims so far, by user, scene and day (or "once"). */
    private final Map<String, Integer> claims = new ConcurrentHashMap<>();

    public static void register(StubServer server) {
        RewardApi api = new RewardApi();
        server.route("reward/claim", api::claim);
    }

    private synchronized Object claim(StubServer.User user, JsonObject body) throws StubServer.ApiError {
        StubServer.known(user);
        int scene = body.has("scene") ? body.get("scene").getAsInt() : -1;
        int num = body.has("num") ? body.get("num").getAsInt() : 0;
        Rule rule = RULES.get(scene);
        if (rule == null) {
            throw new StubServer.ApiError(10003, "未知的奖励场景");
        }
        if (scene == 32 && !claims.containsKey(user.id + ":31:once")) {
            throw new StubServer.ApiError(10003, "请先选择红包");
        }
        if (scene == 11) {
            Map<String, Integer> next = HomeApi.countDown(HomeApi.state(user));
            if (next.get("duration") < 0) {
                throw new StubServer.ApiError(60009, "今日奖励已领完，明天再来");
            }
            if (next.get("expire_time") > 0) {
                throw new StubServer.ApiError(10004, "红包还有" + next.get("expire_time") + "秒就可以领了");
            }
        }
        // Both sign scenes share one claim a day.
        String key = user.id + ":" + (scene == 8 ? 9 : scene) + ":" + (rule.once ? "once" : LocalDate.now());
        int count = claims.getOrDefault(key, 0);
        if (count >= rule.limit) {
            throw rule.once ? new StubServer.ApiError(62015, "奖励已领取")
                    : new StubServer.ApiError(60009, "今日奖励已领完，明天再来");
        }
        claims.put(key, count + 1);
        if (scene == 11) {
            HomeApi.state(user).countDownClaims.add(System.currentTimeMillis());
        }
        int coins = scene == 9 ? rule.coins + 20 * Math.min(Math.max(num, 0), 6) : rule.coins;
        user.integral += coins;
        user.balance += rule.cash;
        JsonObject data = new JsonObject();
        data.addProperty("reward_num", coins);
        data.addProperty("reward_bonus", rule.cash);
        data.addProperty("integral", user.integral);
        data.addProperty("balance", user.balance);
        return data;
    }
}
