package com.daldania.withdraw.dialog;

import android.app.Activity;

import com.daldania.fastcleaner.common.CommonConfig;

/**
 * The result of the guide's withdrawal, from the answer stored in CommonConfig.
 */
public class WdRewardSuccessDialog extends WdSuccessDialog {
    public WdRewardSuccessDialog(Activity activity, int source) {
        super(activity, CommonConfig.money, CommonConfig.wd_response_msg, CommonConfig.wd_response_code, 0,
                "GuideWithDraw", source);
    }
}
