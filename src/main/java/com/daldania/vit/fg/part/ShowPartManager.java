package com.daldania.vit.fg.part;

import android.app.Activity;
import android.app.AlertDialog;

import com.daldania.basecommon.model.EventMessage;
import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.fastcleaner.common.helper.EventBinder;
import com.daldania.fastcleaner.common.model.EventModel;
import com.daldania.fastcleaner.common.tracking.TrackingCategory;

/**
 * The outside pop-up parts shown over the app's top page.
 */
public class ShowPartManager {
    /**
     * Shows the part over the top page: the lucky reward (part 4), whose button asks for its
     * reward video again (event 6 from "fg_lucky", ad position 7, scene 12).
     */
    public static void show(int part, String from) {
        Activity top = BaseCommonUtil.getTopActivity();
        if (top == null || top.isFinishing()) {
            return;
        }
        TrackingCategory.onHomeEvent("PartShow_" + part + "_" + from);
        new AlertDialog.Builder(top)
                .setMessage("看完视频即可领取幸运金币")
                .setPositiveButton("看视频领取", (dialog, which) -> {
                    EventModel model = new EventModel();
                    model.from = "fg_lucky";
                    model.position = 7;
                    model.scene = 12;
                    EventBinder.getInstance().navEvent(new EventMessage<>(6, model));
                })
                .show();
    }
}
