/*
 * Stand-in for the ad SDK's reward video page (the SDK is not available): a plain page that
 * AdGet.renderReward starts over the caller. Once created it reports the render with itself as the
 * ad's page; closing it (back key or its close view) ends the video.
 */
package com.max.get.utils;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

public class RewardVideoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button close = new Button(this);
        close.setText("关闭");
        close.setOnClickListener(v -> finish());
        setContentView(close);
        AdGet.onShown(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdGet.onClosed();
    }
}
