/*
 * A dialog that shows a floating red packet's title and coins through the layout named in
 * initContentView. The close text is the only view wired to this listener, and a click dismisses
 * it.
 */
package com.elrivel.net.red.module.home.dialog;

import android.content.Context;
import android.view.View;

import com.daldania.fastcleaner.R;
import com.daldania.fastcleaner.databinding.DialogCsjVideoRedPacketFeedRewardBinding;

import net.it.work.common.dialog.CommonBaseDialog;
import net.it.work.redpmodule.coin.HomeStepRedPacketView;

/**
 * Shows a floating red packet's reward (event 20044): its title and coins, and a button that
 * closes it.
 */
public class CsjVideoRedPacketFeedDialog extends CommonBaseDialog<DialogCsjVideoRedPacketFeedRewardBinding> {
    public CsjVideoRedPacketFeedDialog(Context context, HomeStepRedPacketView.FloatRedPacketData data) {
        // binding is used right after this call, so the base constructor has already inflated the
        // layout. Coin 500 shows as "+500金币".
        super(context, 0.8f, false);
        binding.tvTitle.setText(data.title);
        binding.tvCoin.setText("+" + data.coin + "金币");
        binding.tvClose.setOnClickListener(this);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_csj_video_red_packet_feed_reward;
    }

    @Override
    public void onClick(View v) {
        // Any view given this listener dismisses the dialog; here only tvClose is.
        dismiss();
    }
}
