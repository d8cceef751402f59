/*
 * Stand-in for the ad SDK's WaAdDownloadPolling (the SDK is not available): holds the SDK's
 * download-rate config, of which the app reads close_reward_verify_time.
 */
package com.max.get.download.optimize;

public class WaAdDownloadPolling {
    public static class DownloadRate {
        /**
         * Ticks a reward video must be watched for the reward to count.
         */
        public int close_reward_verify_time = 30;
    }

    private static final WaAdDownloadPolling instance = new WaAdDownloadPolling();
    private final DownloadRate downloadRate = new DownloadRate();

    public static WaAdDownloadPolling getInstance() {
        return instance;
    }

    public DownloadRate getDownloadRate() {
        return downloadRate;
    }
}
