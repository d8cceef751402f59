/*
 * Stand-in for the maker's server, which can't be had: its withdrawal endpoints (wallet info,
 * withdraw, history, SMS code, phone binding, id certification, video box gold), with their rules
 * and per-user state in memory. Registered by StubServer.start().
 */
package server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import server.StubServer.ApiError;
import server.StubServer.User;

public class WithdrawApi {
    /**
     * Amounts (yuan) one may withdraw, the same for coins (type 1) and balance (type 2).
     */
    static final double[] OPTIONS = {0.3, 1, 5, 20};
    /**
     * The most one withdrawal may take; up to INSTANT_LIMIT it is paid at once (62014, a coin
     * withdrawal with GIVE_RATE of its value back as coins), above it goes to review (62015).
     */
    static final double SINGLE_LIMIT = 5;
    static final double INSTANT_LIMIT = 1;
    static final double GIVE_RATE = 0.1;
    /**
     * Video boxes a day and the coins each gives.
     */
    static final int BOX_MAX = 5;
    static final int BOX_GOLD = 100;
    static final long SMS_INTERVAL = 60 * 1000L;
    static final long SMS_VALID = 5 * 60 * 1000L;

    /**
     * A user's withdrawal state; the first withdrawal needs no phone, later ones need one bound.
     */
    public static class State {
        public String phone;
        public String smsPhone;
        public String smsCode;
        long smsTime;
        public String realName;
        public String idCard;
        public final List<Map<String, Object>> history = new ArrayList<>();
        String boxDay = "";
        public int boxCount;
    }

    public static final Map<Long, State> states = new ConcurrentHashMap<>();
    private static final Random random = new Random();

    public static void register(StubServer s) {
        s.route("withdraw/info", (user, body) -> info(user));
        s.route("withdraw/submit", WithdrawApi::submit);
        s.route("withdraw/history", (user, body) -> state(user).history);
        s.route("withdraw/sms_code", WithdrawApi::smsCode);
        s.route("withdraw/bind_phone", WithdrawApi::bindPhone);
        s.route("withdraw/auth", WithdrawApi::auth);
        s.route("withdraw/receive_box", (user, body) -> receiveBox(user));
    }

    public static State state(User user) throws ApiError {
        StubServer.known(user);
        State state = states.computeIfAbsent(user.id, id -> new State());
        if (!state.boxDay.equals(LocalDate.now().toString())) {
            state.boxDay = LocalDate.now().toString();
            state.boxCount = 0;
        }
        return state;
    }

    private static Object info(User user) throws ApiError {
        State state = state(user);
        List<Map<String, Object>> options = new ArrayList<>();
        for (double money : OPTIONS) {
            options.add(Map.of("money", money));
        }
        Map<String, Object> data = new HashMap<>();
        data.put("integral", user.integral);
        data.put("balance", user.balance);
        data.put("integral_list", options);
        data.put("balance_list", options);
        data.put("single_limit", SINGLE_LIMIT);
        data.put("certify_status", state.idCard == null ? 0 : 1);
        data.put("gold_receive_count", state.boxCount);
        return data;
    }

    private static Object submit(User user, JsonObject body) throws ApiError {
        State state = state(user);
        int type = body.has("type") ? body.get("type").getAsInt() : 0;
        double money = body.has("money") ? body.get("money").getAsDouble() : 0;
        boolean option = false;
        for (double o : OPTIONS) {
            option |= Math.abs(o - money) < 1e-6;
        }
        if ((type != 1 && type != 2) || !option) {
            throw new ApiError(10002, "提现金额有误");
        }
        if (money > SINGLE_LIMIT) {
            throw new ApiError(10001, "单次最多可提现" + BigDecimal.valueOf(SINGLE_LIMIT).stripTrailingZeros().toPlainString() + "元");
        }
        if (!state.history.isEmpty() && state.phone == null) {
            throw new ApiError(62034, "请先绑定手机号");
        }
        int coins = (int) Math.round(money * 10000);
        if (type == 1 ? user.integral < coins : user.balance < money - 1e-6) {
            throw new ApiError(62009, type == 1 ? "金币不足" : "余额不足");
        }
        if (type == 1) {
            user.integral -= coins;
        } else {
            user.balance = Math.round((user.balance - money) * 100) / 100.0;
        }
        boolean instant = money <= INSTANT_LIMIT;
        Map<String, Object> record = new HashMap<>();
        record.put("money", money);
        record.put("type", type);
        record.put("status", instant ? "已到账" : "审核中");
        record.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
        state.history.add(0, record);
        if (!instant) {
            throw new ApiError(62015, "提现申请已提交，审核后到账");
        }
        int give = type == 1 ? (int) Math.round(coins * GIVE_RATE) : 0;
        user.integral += give;
        throw new ApiError(62014, "提现成功", Map.of("give_gold", give));
    }

    private static Object smsCode(User user, JsonObject body) throws ApiError {
        State state = state(user);
        String phone = body.has("phone") ? body.get("phone").getAsString() : "";
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(10002, "手机号格式不正确");
        }
        if (System.currentTimeMillis() - state.smsTime < SMS_INTERVAL) {
            throw new ApiError(10004, "验证码发送太频繁，请稍后再试");
        }
        state.smsPhone = phone;
        // In this stub the code is only stored in State (smsPhone, smsCode, smsTime) and is never
        // sent as a text message. A test reads it from WithdrawApi.states and passes it to
        // withdraw/bind_phone, which accepts it for SMS_VALID (five minutes) after it was issued.
        state.smsCode = String.valueOf(1000 + random.nextInt(9000));
        state.smsTime = System.currentTimeMillis();
        return null;
    }

    private static Object bindPhone(User user, JsonObject body) throws ApiError {
        State state = state(user);
        String phone = body.has("phone") ? body.get("phone").getAsString() : "";
        String code = body.has("code") ? body.get("code").getAsString() : "";
        if (!phone.equals(state.smsPhone) || !code.equals(state.smsCode)
                || System.currentTimeMillis() - state.smsTime > SMS_VALID) {
            throw new ApiError(10005, "验证码错误或已过期");
        }
        for (Map.Entry<Long, State> other : states.entrySet()) {
            if (other.getKey() != user.id && phone.equals(other.getValue().phone)) {
                throw new ApiError(10006, "该手机号已绑定其他账号");
            }
        }
        state.phone = phone;
        state.smsCode = null;
        return null;
    }

    private static Object auth(User user, JsonObject body) throws ApiError {
        State state = state(user);
        String name = body.has("name") ? body.get("name").getAsString().trim() : "";
        String idCard = body.has("id_card") ? body.get("id_card").getAsString().toUpperCase(Locale.ROOT) : "";
        if (name.length() < 2 || !idCard.matches("\\d{17}[\\dX]")) {
            throw new ApiError(10002, "身份信息有误");
        }
        for (Map.Entry<Long, State> other : states.entrySet()) {
            if (other.getKey() != user.id && idCard.equals(other.getValue().idCard)) {
                throw new ApiError(10006, "该身份证已认证其他账号");
            }
        }
        state.realName = name;
        state.idCard = idCard;
        return null;
    }

    private static Object receiveBox(User user) throws ApiError {
        State state = state(user);
        if (state.boxCount >= BOX_MAX) {
            throw new ApiError(60009, "今日领取次数已达上限");
        }
        state.boxCount++;
        user.integral += BOX_GOLD;
        return Map.of("gold", BOX_GOLD, "receive_count", state.boxCount);
    }
}
