package com.elrivel.net.red.module.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldania.basecommon.model.EventMessage;
import com.daldania.basecommon.utils.EventBusUtils;
import com.daldania.fastcleaner.common.base.BindingUtils;
import com.daldania.fastcleaner.common.utils.CommonUtils;

import net.it.work.common.bean.HomeStepInfo;

/**
 * The head of the home page: the user's coins with their worth in yuan and the cash balance, and
 * the daily sign button, which breathes until today is signed.
 */
public class HomeStepHeadView extends LinearLayout {
    private final TextView tvMoney;
    private final TextView tvSign;

    public HomeStepHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, com.daldania.fastcleaner.R.layout.home_step_head_view, this);
        tvMoney = findViewById(com.daldania.fastcleaner.R.id.tv_head_money);
        tvSign = findViewById(com.daldania.fastcleaner.R.id.tv_head_sign);
        tvSign.setOnClickListener(v -> onClick("HomeHead"));
    }

    public void setData(HomeStepInfo info) {
        tvMoney.setText(info.getIntegral() + "金币≈" + CommonUtils.formatDoubleDown(info.getIntegral() / 10000.0)
                + "元  余额" + CommonUtils.formatDoubleDown(info.getBalance()) + "元");
        tvSign.setText(info.isSignSuccess() ? "已签到" : "签到");
        if (info.isSignSuccess()) {
            tvSign.clearAnimation();
        } else if (tvSign.getAnimation() == null) {
            BindingUtils.breatheAnim(tvSign, 600);
        }
    }

    /**
     * A click that leads to the daily sign: event 20029 with where it came from.
     */
    public void onClick(String from) {
        EventBusUtils.post(new EventMessage<>(20029, from));
    }

    /**
     * Stops the sign button's breathing while the page is away; the next data starts it again.
     */
    public void onPause() {
        tvSign.clearAnimation();
    }
}
