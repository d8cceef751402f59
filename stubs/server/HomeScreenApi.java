/*
 * Part of the stand-in for the maker's server: the endpoints of the home screen's outside parts
 * (gold for a watched reward video, step correction flags), the danmu of the latest gold and
 * today's weather, with their rules and per-user state in memory. Registered by
 * StubServer.start().
 */
package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import server.StubServer.ApiError;
import server.StubServer.User;

public class HomeScreenApi {
    /**
     * Gold one watched video gives, and the videos a day that give gold.
     */
    static final int VIDEO_GOLD = 200;
    static final int VIDEO_MAX = 10;
    static final int DANMU_MAX = 20;
    /**
     * Brands whose step sensors count short: their phones get steps corrected.
     */
    static final Set<String> CORRECT_BRANDS = Set.of("huawei", "honor", "oppo", "vivo", "xiaomi");
    /**
     * Whether phones without a step sensor get steps corrected (1 = on).
     */
    public static int noSensorAdd = 1;
    /**
     * Today's weather as the server has it; none until it is set.
     */
    public static JsonObject weather;

    static class State {
        String day = "";
        int videos;
        final Set<String> sids = new HashSet<>();
    }

    static final Map<Long, State> states = new ConcurrentHashMap<>();
    static final LinkedList<String> danMu = new LinkedList<>();

    public static void register(StubServer s) {
        s.route("fg/receive_gold", HomeScreenApi::receiveGold);
        s.route("fg/hk", HomeScreenApi::hk);
        s.route("answer/danmu", (user, body) -> {
            StubServer.known(user);
            synchronized (danMu) {
                return new ArrayList<>(danMu);
            }
        });
        s.route("weather/today", (user, body) -> {
            StubServer.known(user);
            if (weather == null) {
                throw new ApiError(10005, "暂无天气");
            }
            return weather;
        });
    }

    /**
     * Each video (its render id, sid) pays once, up to VIDEO_MAX a day (then 60009).
     */
    private static Object receiveGold(User user, JsonObject body) throws ApiError {
        StubServer.known(user);
        String sid = body.has("sid") ? body.get("sid").getAsString() : "";
        State state = states.computeIfAbsent(user.id, id -> new State());
        synchronized (state) {
            if (!state.day.equals(LocalDate.now().toString())) {
                state.day = LocalDate.now().toString();
                state.videos = 0;
            }
            if (sid.isEmpty() || state.sids.contains(sid)) {
                throw new ApiError(10002, "该视频奖励已领取");
            }
            if (state.videos >= VIDEO_MAX) {
                throw new ApiError(60009, "今日金币已领完，明天再来");
            }
            state.sids.add(sid);
            state.videos++;
            user.integral += VIDEO_GOLD;
        }
        synchronized (danMu) {
            danMu.addFirst("用户" + user.id + "看视频领取了" + VIDEO_GOLD + "金币");
            if (danMu.size() > DANMU_MAX) {
                danMu.removeLast();
            }
        }
        return Map.of("gold", VIDEO_GOLD, "integral", user.integral);
    }

    private static Object hk(User user, JsonObject body) throws ApiError {
        StubServer.known(user);
        String brand = body.has("brand") ? body.get("brand").getAsString().toLowerCase(Locale.ROOT) : "";
        return Map.of("step_phone_type_add", CORRECT_BRANDS.contains(brand) ? 1 : 0, "step_no_sensor_add", noSensorAdd);
    }
}
