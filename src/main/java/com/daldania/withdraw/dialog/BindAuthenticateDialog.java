/*
 * Exposes the id certification form's inputs and controls to a caller. The caller registers the
 * commit click and reads the trimmed name and id card number. It then uses setErrorTip to report a
 * failure and setSubmitEnabled to turn the commit button off or back on.
 */
package com.daldania.withdraw.dialog;

import android.app.Activity;
import android.view.View;

import com.daldania.withdraw.R;
import com.daldania.withdraw.databinding.WithdrawDialogBindAuthBinding;

import net.it.work.common.dialog.CommonBaseDialog;

/**
 * Id certification: real name and id card number; the commit click goes to the wallet.
 */
public class BindAuthenticateDialog extends CommonBaseDialog<WithdrawDialogBindAuthBinding> {
    public BindAuthenticateDialog(Activity activity) {
        super(activity, 0.85f, false);
    }

    @Override
    public int initContentView() {
        return R.layout.withdraw_dialog_bind_auth;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        // Only the commit button gets this listener, so the listener does not need to check the
        // view id.
        binding.tvBindAuthCommit.setOnClickListener(listener);
    }

    public String getAuthName() {
        // Trimmed, so input of only spaces comes back as an empty string; the same holds for the
        // id card number.
        return binding.etAuthName.getText().toString().trim();
    }

    public String getAuthIdCard() {
        return binding.etAuthIdCard.getText().toString().trim();
    }

    public void setErrorTip(String tip, boolean show) {
        binding.tvAuthError.setText(tip);
        // GONE takes the error line out of the layout when show is false. The text is set in both
        // cases.
        binding.tvAuthError.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setSubmitEnabled(boolean enabled) {
        binding.tvBindAuthCommit.setEnabled(enabled);
    }
}
