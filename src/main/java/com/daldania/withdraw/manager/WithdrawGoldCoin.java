package com.daldania.withdraw.manager;

import android.content.Context;

import net.it.work.common.bean.RewardResult;
import net.it.work.common.dialog.RewardSuccessDialog;

/**
 * Runs the guide's reward and withdrawal dialogs.
 */
public class WithdrawGoldCoin {
    private static final WithdrawGoldCoin instance = new WithdrawGoldCoin();

    public static WithdrawGoldCoin getInstance() {
        return instance;
    }

    /**
     * Shows the reward result (coins and cash progress towards a withdrawal) of rewardResult.
     */
    public void showRewardSuccessDialog(Context context, RewardResult rewardResult) {
        new RewardSuccessDialog(context, rewardResult).show();
    }
}
