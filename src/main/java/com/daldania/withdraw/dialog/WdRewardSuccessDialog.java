package com.daldania.withdraw.dialog;

import android.app.Activity;

import com.daldania.fastcleaner.common.CommonConfig;

/**
 * The result of the guide's withdrawal, from the answer stored in CommonConfig; paid at once, it is
 * the new user's withdrawal reward.
 */
public class WdRewardSuccessDialog extends WdSuccessDialog {
    public WdRewardSuccessDialog(Activity activity, int source) {
        super(activity, CommonConfig.money, CommonConfig.wd_response_msg, CommonConfig.wd_response_code, 0,
                "GuideWithDraw", source);
        if (CommonConfig.wd_response_code == 62014) {
            binding.tvWdTitle.setText("新人提现奖励已到账");
        }
    }
}
