package com.daldania.fastcleaner.common.manager;

import android.app.Activity;

import com.max.get.common.BazPreLoadHelper;
import com.max.get.utils.AdGet;

/**
 * Interstitial ads, at ad position 2: render preloads one for the page that asks and, when told
 * to, shows it.
 */
public class InterstitialManager {
    private static final int POSITION = 2;
    private static final InterstitialManager instance = new InterstitialManager();

    public static InterstitialManager getInstance() {
        return instance;
    }

    public void render(String from, Activity activity) {
        render(from, activity, false);
    }

    public void render(String from, Activity activity, boolean show) {
        BazPreLoadHelper.preload(POSITION);
        if (show) {
            renderInterstitial(from);
        }
    }

    /**
     * Shows the preloaded interstitial, if there is one.
     */
    public void renderInterstitial(String from) {
        AdGet.renderInterstitial(POSITION, from);
    }
}
