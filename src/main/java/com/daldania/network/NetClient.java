/*
 * Turns each post into one blocking HTTP POST on a single shared background thread. Gson parses
 * the body as a BaseResponse of the caller's data type, and the result goes back through the
 * main-thread Handler. Any failure becomes a locally built response with code -1 and a fixed
 * message, which goes to error instead of success: a network error, a timeout, a non-200 status,
 * an unparsable body, or an empty body that Gson turns into null.
 */
package com.daldania.network;

import android.os.Handler;
import android.os.Looper;

import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.basecommon.utils.TokenUtils;
import com.daldania.network.listener.OnServerResponseListener;
import com.daldania.network.model.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's HTTP client: posts the params as JSON to the server's base URL plus path on a
 * background thread and answers on the main thread. The user id goes in the "user-id" header.
 * The server's time of each answer (its Date header) is kept under "nettime", in seconds.
 */
public class NetClient {
    /**
     * The server's base URL; when unset, the string resource server_base_url.
     */
    public static final String KEY_BASE_URL = "key_server_base_url";
    /**
     * The key under which TokenUtils gives the user id sent with every request.
     */
    public static final String APP_KEY = "step_app_ad";

    /**
     * With a single thread, requests never overlap and complete in the order they were posted.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Gson gson = new Gson();

    public static String getBaseUrl() {
        return MMKVUtil.get(KEY_BASE_URL, BaseCommonUtil.getApp().getString(R.string.server_base_url));
    }

    public static <T> void post(String path, Object params, Type dataType, int requestId, OnServerResponseListener<T> listener) {
        // The base URL and user id are read on the caller's thread when post is called, so a later
        // change does not affect a request already queued.
        String url = getBaseUrl() + path;
        long userId = TokenUtils.getUserID(APP_KEY);
        executor.execute(() -> {
            BaseResponse<T> response;
            try {
                // TypeToken builds the full generic type, for example BaseResponse<HkInfo> for
                // HkInfo.class, so data is parsed into the caller's type. Any exception from
                // request or from parsing falls into the catch.
                response = gson.fromJson(request(url, userId, gson.toJson(params)),
                        TypeToken.getParameterized(BaseResponse.class, dataType).getType());
            } catch (Exception e) {
                response = null;
            }
            final boolean answered = response != null;
            // A fresh response stands in for a missing answer, so error listeners can always call
            // getMessage on it.
            final BaseResponse<T> result = answered ? response : new BaseResponse<>();
            if (!answered) {
                result.setCode(-1);
                result.setMessage("网络异常，请稍后重试");
            }
            // Listeners run on the main thread. With a null listener, the request still runs and
            // still stores nettime, but nobody is told the result.
            mainHandler.post(() -> {
                if (listener == null) {
                    return;
                }
                if (answered) {
                    listener.success(requestId, result);
                } else {
                    listener.error(requestId, result);
                }
            });
        });
    }

    private static String request(String url, long userId, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Connecting and reading each get 10 seconds; running out of either throws and ends as
            // error with code -1.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setRequestProperty("user-id", String.valueOf(userId));
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Only 200 counts as an answer; any other code, including other 2xx codes, throws.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("HTTP " + connection.getResponseCode());
            }
            // getDate is 0 when the Date header is missing. The milliseconds are truncated to
            // seconds, so 12345 is stored as 12.
            if (connection.getDate() > 0) {
                MMKVUtil.set("nettime", connection.getDate() / 1000);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int len;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((len = in.read(buf)) > 0) {
                    bytes.write(buf, 0, len);
                }
                return bytes.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            // Disconnecting in finally releases the connection whether the request returned or
            // threw.
            connection.disconnect();
        }
    }
}
