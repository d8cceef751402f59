/*
 * Started from the application context, the page logs a show event with the ad position and scenes
 * from its intent and offers a single button. Tapping it calls RewardVideoManager.doJump and then
 * finishes the page. A back press or a system finish also destroys the page, and onDestroy reports
 * recallSuccess either way.
 */
package com.daldania.fastcleaner.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.daldania.basecommon.track.CommonTracking;
import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.fastcleaner.common.R;
import com.daldania.fastcleaner.common.manager.RewardVideoManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The recall page, started when the user left a rewarded video: its button takes the user back to
 * the video (RewardVideoManager.doJump), and the recall succeeds when the page then closes.
 */
public class RecallActivity extends Activity {
    public static void start(int adPosition, int adScenes) {
        Context app = BaseCommonUtil.getApp();
        // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application context,
        // not from an activity.
        app.startActivity(new Intent(app, RecallActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("ad_position", adPosition).putExtra("ad_scenes", adScenes));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<String, String> keyMaps = new HashMap<>();
        // An extra missing from the intent is logged as 0, so a start without it records
        // "Position" as "0".
        keyMaps.put("Position", "" + getIntent().getIntExtra("ad_position", 0));
        keyMaps.put("Scenes", "" + getIntent().getIntExtra("ad_scenes", 0));
        CommonTracking.onUmEventObject(this, "RewardVideoRecallShow", keyMaps);
        Button button = new Button(this);
        button.setText(R.string.recall_back_to_video);
        button.setOnClickListener(v -> {
            // doJump is called before finish, while this page is still on top.
            RewardVideoManager.getInstance().doJump();
            finish();
        });
        setContentView(button);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs on every destroy, so recallSuccess is reported whether the button or a back
        // press closed the page.
        RewardVideoManager.getInstance().recallSuccess();
    }
}
