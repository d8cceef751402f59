/*
 * Asks whether to withdraw the limit option instead. The message puts limitItem.money in twice,
 * and both buttons send their clicks to onClick. onClick always dismisses the dialog. Then, only
 * for the submit button and only if a listener is set, it hands limitItem back to the caller.
 */
package com.daldania.withdraw.dialog;

import android.content.Context;
import android.view.View;

import com.daldania.fastcleaner.common.utils.CommonUtils;
import com.daldania.withdraw.R;
import com.daldania.withdraw.databinding.WithdrawDialogTipBinding;
import com.daldania.withdraw.model.WdInfo;

import net.it.work.common.dialog.CommonBaseDialog;

/**
 * The selected amount is over the single-withdrawal limit: offers withdrawing the limit item
 * instead.
 */
public class WdTipDialog extends CommonBaseDialog<WithdrawDialogTipBinding> {
    private final WdInfo limitItem;
    /**
     * Optional; without it the submit button just closes the dialog.
     */
    private OnSubmitListener onSubmitListener;

    public WdTipDialog(Context context, WdInfo limitItem) {
        super(context, 0.85f, false);
        this.limitItem = limitItem;
        // Formatted once and used in both places in the message, so the two amounts always match.
        String money = CommonUtils.formatDoubleDown(limitItem.money);
        binding.tvTip.setText("单次最多可提现" + money + "元，是否提现" + money + "元？");
        binding.tvTipSubmit.setOnClickListener(this);
        binding.tvTipCancel.setOnClickListener(this);
    }

    @Override
    public int initContentView() {
        return R.layout.withdraw_dialog_tip;
    }

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, so the listener runs after this dialog has closed and may open another
        // one.
        dismiss();
        if (v.getId() == R.id.tv_tip_submit && onSubmitListener != null) {
            onSubmitListener.onSubmit(limitItem);
        }
    }

    public interface OnSubmitListener {
        void onSubmit(WdInfo wdInfo);
    }
}
