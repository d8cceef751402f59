package com.daldania.fastcleaner.common.manager;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells the pages that started a WeChat sign-in how it ended. A listener is kept under the source
 * (from) it signs in for; registering again under that source replaces it.
 */
public class LoginObserver {
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAIL = 2;

    private static final LoginObserver instance = new LoginObserver();

    public interface OnLoginChangeListener {
        void onLoginStatus(String fromSource, int status);
    }

    private final Map<String, OnLoginChangeListener> listeners = new HashMap<>();

    public static LoginObserver getInstance() {
        return instance;
    }

    public void registerLoginChangeListener(String key, OnLoginChangeListener listener) {
        listeners.put(key, listener);
    }

    /**
     * Reports the end of the sign-in started for fromSource to the listener of that source.
     */
    public void notifyLoginStatus(String fromSource, int status) {
        OnLoginChangeListener listener = listeners.get(fromSource);
        if (listener != null) {
            listener.onLoginStatus(fromSource, status);
        }
    }
}
