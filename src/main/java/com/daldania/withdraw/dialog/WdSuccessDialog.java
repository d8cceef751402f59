/*
 * Builds the result view in the constructor, picks a sound in show and releases it in dismiss. The
 * constructor fills the title, amount, message and an optional bonus line from its arguments. It
 * also logs a WdResultShow event with the origin, source and code. show reuses the stored code to
 * choose the sound, and the confirm button only closes the dialog.
 */
package com.daldania.withdraw.dialog;

import android.content.Context;
import android.view.View;

import com.daldania.fastcleaner.common.tracking.TrackingCategory;
import com.daldania.fastcleaner.common.utils.CommonUtils;
import com.daldania.withdraw.R;
import com.daldania.withdraw.databinding.WithdrawDialogSuccessBinding;

import net.it.work.common.dialog.CommonBaseDialog;
import net.it.work.common.sjifjskd.HomeMediaPlayerManager;

/**
 * The result of a withdrawal by the server's code: 62014 paid (with the coins given on top),
 * 62015 under review, else failed (62009: coins short), with the amount and the message. Paid and
 * under review have their sound.
 */
public class WdSuccessDialog extends CommonBaseDialog<WithdrawDialogSuccessBinding> {
    /**
     * Kept for show, which runs after construction and plays a sound only for 62014 or 62015.
     */
    private final int code;

    public WdSuccessDialog(Context context, double money, String tips, int code, int giveCoins, String fromSource) {
        // Source defaults to 0 for the tracking event.
        this(context, money, tips, code, giveCoins, fromSource, 0);
    }

    public WdSuccessDialog(Context context, double money, String msg, int code, int giveCoins, String from, int source) {
        super(context, 0.85f, false);
        this.code = code;
        // Three titles: one for 62014, one for 62015, and one for every other code, 62009
        // included.
        binding.tvWdTitle.setText(code == 62014 ? "提现成功" : code == 62015 ? "提现申请已提交" : "提现失败");
        // The amount is formatted by CommonUtils.formatDoubleDown and followed by the yuan unit.
        binding.tvWdMoney.setText(CommonUtils.formatDoubleDown(money) + "元");
        binding.tvWdTips.setText(msg);
        // The bonus line is only filled and shown for a positive count; with 0, as the guide's
        // withdrawal passes, the view is left untouched.
        if (giveCoins > 0) {
            binding.tvWdGive.setText("额外赠送" + giveCoins + "金币");
            binding.tvWdGive.setVisibility(View.VISIBLE);
        }
        binding.tvWdSure.setOnClickListener(this);
        TrackingCategory.onWalletEvent("WdResultShow", from, source, code);
    }

    @Override
    public int initContentView() {
        return R.layout.withdraw_dialog_success;
    }

    @Override
    public boolean show() {
        if (code == 62014) {
            // The sound starts before super.show is called, so it plays whatever the base show
            // returns.
            HomeMediaPlayerManager.getInstance().wdSuccess();
        } else if (code == 62015) {
            HomeMediaPlayerManager.getInstance().wdWait();
        }
        return super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Released after every dismiss, also when no sound was started, as for codes other than
        // 62014 and 62015.
        HomeMediaPlayerManager.getInstance().releaseWd();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
