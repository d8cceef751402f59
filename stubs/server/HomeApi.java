/*
 * Part of the stand-in for the maker's server (see StubServer): the home page's endpoints (home
 * info, today's step rank, the app config, the countdown red packet and the daily sign), with their
 * rules and per-user state in memory.
 */
package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import server.StubServer.ApiError;
import server.StubServer.User;

public class HomeApi {
    /**
     * The smallest withdrawal (yuan); the home page offers it once the coins are worth it.
     */
    static final double WITHDRAWAL_AMOUNT = WithdrawApi.OPTIONS[0];
    /**
     * Ranked users shown.
     */
    static final int RANK_SIZE = 10;
    /**
     * Seconds from one countdown red packet to the next, and packets a day.
     */
    static final int COUNT_DOWN_SECONDS = 300;
    static final int COUNT_DOWN_MAX = 10;

    /**
     * A user's home state: today's steps as the app last sent them, the last signed day and the
     * days signed in a row up to it, and the times the countdown red packet was claimed.
     */
    public static class State {
        String stepDay = "";
        public int steps;
        public LocalDate signDay;
        public int signDays;
        public final List<Long> countDownClaims = new ArrayList<>();
    }

    public static final Map<Long, State> states = new ConcurrentHashMap<>();

    static void register(StubServer s) {
        s.route("home/info", (user, body) -> info(s, user, body));
        s.route("home/rank", (user, body) -> rank(s, user));
        s.route("sys/config", (user, body) -> config(user));
        s.route("redpacket/count_down", (user, body) -> countDown(state(user)));
        s.route("sign/info", (user, body) -> signInfo(state(user)));
        s.route("sign/sign", (user, body) -> sign(state(user)));
    }

    /**
     * The user's home state, today's steps cleared on a new day; 10003 for an unknown user.
     */
    public static State state(User user) throws ApiError {
        StubServer.known(user);
        State state = states.computeIfAbsent(user.id, id -> new State());
        if (!state.stepDay.equals(LocalDate.now().toString())) {
            state.stepDay = LocalDate.now().toString();
            state.steps = 0;
        }
        return state;
    }

    private static Object info(StubServer s, User user, JsonObject body) throws ApiError {
        State state = state(user);
        if (body.has("step")) {
            state.steps = body.get("step").getAsInt();
        }
        JsonObject data = new JsonObject();
        data.addProperty("integral", user.integral);
        data.addProperty("balance", user.balance);
        data.addProperty("withdrawal_amount", WITHDRAWAL_AMOUNT);
        data.addProperty("isCanWithdrawal", user.integral >= WITHDRAWAL_AMOUNT * 10000);
        data.addProperty("sign_success", LocalDate.now().equals(state.signDay));
        data.addProperty("rank", ranked(s).indexOf(user) + 1);
        return data;
    }

    /**
     * The users who walked today, most steps first.
     */
    private static List<User> ranked(StubServer s) {
        List<User> users = new ArrayList<>();
        for (User user : s.users.values()) {
            State state = states.get(user.id);
            if (state != null && state.stepDay.equals(LocalDate.now().toString()) && state.steps > 0) {
                users.add(user);
            }
        }
        users.sort(Comparator.comparingInt((User user) -> states.get(user.id).steps).reversed());
        return users;
    }

    private static Object rank(StubServer s, User user) throws ApiError {
        state(user);
        List<Map<String, Object>> items = new ArrayList<>();
        for (User walker : ranked(s)) {
            if (items.size() == RANK_SIZE) {
                break;
            }
            items.add(Map.of("nick_name", "用户" + walker.id, "step", states.get(walker.id).steps));
        }
        return items;
    }

    /**
     * The app config: the most coins a day, the steps one exchange takes, the video progress steps
     * and the video boxes a day in the wallet.
     */
    private static Object config(User user) throws ApiError {
        state(user);
        return Map.of("coinMaxNum", 10000, "walk_exchange_count", 1000, "video_progress_num", 3,
                "withdrawal_gold_max", WithdrawApi.BOX_MAX);
    }

    /**
     * The next packet opens COUNT_DOWN_SECONDS after the last claim; after COUNT_DOWN_MAX claims a
     * day there is none (duration -1).
     */
    static Map<String, Integer> countDown(State state) {
        long now = System.currentTimeMillis();
        long dayStart = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long today = state.countDownClaims.stream().filter(t -> t >= dayStart).count();
        long last = state.countDownClaims.isEmpty() ? 0 : state.countDownClaims.get(state.countDownClaims.size() - 1);
        long left = Math.max(0, last + COUNT_DOWN_SECONDS * 1000L - now);
        return Map.of("duration", today >= COUNT_DOWN_MAX ? -1 : COUNT_DOWN_SECONDS,
                "expire_time", (int) ((left + 999) / 1000));
    }

    private static Object signInfo(State state) {
        boolean inRow = state.signDay != null && !state.signDay.isBefore(LocalDate.now().minusDays(1));
        return Map.of("sign_today", LocalDate.now().equals(state.signDay), "sign_days", inRow ? state.signDays : 0);
    }

    /**
     * Signs today: one day more in the row when yesterday was signed, else the first day.
     */
    private static Object sign(State state) throws ApiError {
        LocalDate today = LocalDate.now();
        if (today.equals(state.signDay)) {
            throw new ApiError(62014, "今日已签到");
        }
        state.signDays = today.minusDays(1).equals(state.signDay) ? state.signDays + 1 : 1;
        state.signDay = today;
        return signInfo(state);
    }
}
