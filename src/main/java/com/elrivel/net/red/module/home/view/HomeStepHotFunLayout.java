package com.elrivel.net.red.module.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.daldania.fastcleaner.common.utils.CommonUtils;
import com.elrivel.net.red.module.home.viewmodel.HomeViewModel;

/**
 * The hot function of the home page, the withdrawal: what the user can withdraw, or the coins
 * still missing for it, from the view model's home info.
 */
public class HomeStepHotFunLayout extends AppCompatTextView {
    public HomeStepHotFunLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewModel(HomeViewModel viewModel) {
        viewModel.getMBlockHomeInfo().observe(ViewTreeLifecycleOwner.get(this), info -> {
            if (info == null) {
                return;
            }
            String amount = CommonUtils.formatDoubleDown(info.getWithdrawal_amount()) + "元";
            int missing = (int) Math.ceil(info.getWithdrawal_amount() * 10000) - info.getIntegral();
            setText(info.isCanWithdrawal ? "可提现" + amount : "再攒" + missing + "金币可提现" + amount);
        });
    }
}
