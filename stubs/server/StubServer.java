/*
 * Stand-in for the maker's server, which can't be had: a small in-process HTTP server
 * (com.sun.net.httpserver) on a loopback port chosen at start, with in-memory state and the
 * endpoints the app calls. Requests are JSON posts with the user id in the "user-id" header;
 * answers are {"code", "message", "data"} with code 0 for success. Each area's endpoints are
 * registered in start().
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {
    /**
     * An endpoint: the caller (null when the user id is unknown) and the request body give the
     * answer's data, or an ApiError.
     */
    public interface Endpoint {
        Object handle(User user, JsonObject body) throws ApiError;
    }

    /**
     * An answer with a code other than 0, and data when it carries any.
     */
    public static class ApiError extends Exception {
        public final int code;
        public final Object data;

        public ApiError(int code, String message) {
            this(code, message, null);
        }

        public ApiError(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    /**
     * A registered device and its account.
     */
    public static class User {
        public final long id;
        public final String deviceId;
        /**
         * The start config this user is sent, copied from StartConfigApi.defaults at the first ask.
         */
        public JsonObject startConfig;
        /**
         * The new-user red packet (yuan), chosen at the first ask, and whether it was claimed.
         */
        public Double newRedPacket;
        public boolean newRedPacketReceived;
        /**
         * Coins and cash (yuan) the user holds.
         */
        public int integral;
        public double balance;

        User(long id, String deviceId) {
            this.id = id;
            this.deviceId = deviceId;
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer http;
    public final Map<Long, User> users = new ConcurrentHashMap<>();
    private final Map<String, User> usersByDevice = new ConcurrentHashMap<>();

    private StubServer(HttpServer http) {
        this.http = http;
    }

    public static StubServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        StubServer server = new StubServer(http);
        server.route("user/register", (user, body) -> server.register(body));
        StartConfigApi.register(server);
        RewardApi.register(server);
        WithdrawApi.register(server);
        GuideApi.register(server);
        HomeApi.register(server);
        HomeScreenApi.register(server);
        http.start();
        return server;
    }

    /**
     * The base URL the app takes as its server setting.
     */
    public String getBaseUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void route(String path, Endpoint endpoint) {
        http.createContext("/" + path, exchange -> answer(exchange, endpoint));
    }

    /**
     * Refuses a caller whose user id the server does not know (10003).
     */
    static void known(User user) throws ApiError {
        if (user == null) {
            throw new ApiError(10003, "用户未注册");
        }
    }

    /**
     * One account per device: registering again gives the same user id.
     */
    private Object register(JsonObject body) throws ApiError {
        if (!body.has("device_id") || body.get("device_id").getAsString().isEmpty()) {
            throw new ApiError(10002, "device_id is empty");
        }
        String deviceId = body.get("device_id").getAsString();
        User user = usersByDevice.computeIfAbsent(deviceId, id -> {
            User created = new User(users.size() + 1, id);
            users.put(created.id, created);
            return created;
        });
        JsonObject data = new JsonObject();
        data.addProperty("user_id", user.id);
        return data;
    }

    private void answer(HttpExchange exchange, Endpoint endpoint) throws IOException {
        JsonObject answer = new JsonObject();
        try (InputStream in = exchange.getRequestBody()) {
            JsonObject body = gson.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
            String userId = exchange.getRequestHeaders().getFirst("user-id");
            User user = userId == null ? null : users.get(Long.parseLong(userId));
            Object data = endpoint.handle(user, body == null ? new JsonObject() : body);
            answer.addProperty("code", 0);
            answer.addProperty("message", "success");
            answer.add("data", gson.toJsonTree(data));
        } catch (ApiError e) {
            answer.addProperty("code", e.code);
            answer.addProperty("message", e.getMessage());
            answer.add("data", gson.toJsonTree(e.data));
        } catch (RuntimeException e) {
            answer.addProperty("code", 500);
            answer.addProperty("message", String.valueOf(e));
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
