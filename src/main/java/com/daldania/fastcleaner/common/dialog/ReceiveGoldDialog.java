/*
 * The amount is written as "+", the gold count and the coin label, so gold 50 shows "+50金币".
 * Tapping the sure button dismisses the dialog. Any other caller of dismiss sends the same close
 * event.
 */
package com.daldania.fastcleaner.common.dialog;

import android.content.Context;
import android.view.View;

import com.daldania.basecommon.base.BaseDialog;
import com.daldania.basecommon.model.EventMessage;
import com.daldania.basecommon.utils.EventBusUtils;
import com.daldania.fastcleaner.common.R;
import com.daldania.fastcleaner.common.databinding.DialogReceiveGoldBinding;
import com.daldania.fastcleaner.common.model.ReceiveGold;

/**
 * Shows the gold just received; closing it posts 20027.
 */
public class ReceiveGoldDialog extends BaseDialog<DialogReceiveGoldBinding> {
    public ReceiveGoldDialog(Context context, ReceiveGold receiveGold) {
        super(context);
        // binding is used right after super(context), so BaseDialog must have inflated it from
        // initContentView by then.
        binding.tvGoldNum.setText("+" + receiveGold.gold + "金币");
        binding.tvGoldSure.setOnClickListener(this);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_receive_gold;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The event is posted after super.dismiss returns, so receivers run once the dialog is
        // already closed.
        EventBusUtils.post(new EventMessage<>(20027));
    }
}
