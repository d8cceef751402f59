/*
 * Exposes the phone binding form. One listener serves both the send-code and the commit button.
 * The caller reads the trimmed phone and code, changes the send-code button through getCodeText,
 * and can turn the commit button off.
 */
package com.daldania.withdraw.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.daldania.withdraw.R;
import com.daldania.withdraw.databinding.WithdrawDialogBindPhoneBinding;

import net.it.work.common.dialog.CommonBaseDialog;

/**
 * Binds a phone number with an SMS code; the send and commit clicks go to the wallet.
 */
public class BindPhoneDialog extends CommonBaseDialog<WithdrawDialogBindPhoneBinding> {
    public BindPhoneDialog(Activity activity) {
        super(activity, 0.85f, false);
    }

    @Override
    public int initContentView() {
        return R.layout.withdraw_dialog_bind_phone;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        // The same listener gets both clicks, so it has to tell them apart by view id.
        binding.tvSendPhoneCode.setOnClickListener(listener);
        binding.tvBindPhoneCommit.setOnClickListener(listener);
    }

    public String getPhone() {
        // Trimmed, so surrounding spaces are dropped and blank input returns an empty string.
        return binding.etPhone.getText().toString().trim();
    }

    public String getCode() {
        // Returned as a trimmed string. WdRequest.phoneBind takes the code as an int, so the
        // caller has to convert it first.
        return binding.etCode.getText().toString().trim();
    }

    /**
     * The send-code button.
     */
    public TextView getCodeText() {
        return binding.tvSendPhoneCode;
    }

    public void setSubmitEnabled(boolean enabled) {
        binding.tvBindPhoneCommit.setEnabled(enabled);
    }
}
