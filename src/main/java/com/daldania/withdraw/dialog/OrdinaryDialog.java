/*
 * Shows the ordinary withdrawal choice screen, with the same full-screen dimmed window and
 * status-bar-relative title and light layout as ConfirmInfoDialog. Showing it first stops
 * CommonStepUtils. The video button submits through WithdrawGoldCoin.doSubmit and closes at once.
 * The ordinary button calls doSubmitNormal and keeps the dialog open until its callback arrives.
 * Either callback outcome goes through finishWithdraw to showWithdrawResult, which opens a result
 * dialog on the top activity, posts an event, releases the button sound and closes this dialog.
 */
package com.daldania.withdraw.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.daldania.basecommon.model.EventMessage;
import com.daldania.basecommon.track.CommonTracking;
import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.basecommon.utils.DensityUtils;
import com.daldania.basecommon.utils.EventBusUtils;
import com.daldania.basecommon.utils.ScreenUtils;
import com.daldania.fastcleaner.common.CommonConfig;
import com.daldania.withdraw.R;
import com.daldania.withdraw.databinding.WithdrawDialogOrdinaryBinding;
import com.daldania.withdraw.manager.WithdrawGoldCoin;

import net.it.work.common.dialog.CommonBaseDialog;
import net.it.work.common.sjifjskd.HomeMediaPlayer;
import net.it.work.common.utils.CommonStepUtils;

public class OrdinaryDialog extends CommonBaseDialog<WithdrawDialogOrdinaryBinding> {
    public OrdinaryDialog(Context context){
        super(context,0.9f,false);

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.9f;
        params.width =  ScreenUtils.getScreenWidth(mContext);
        params.height = ScreenUtils.getScreenHeight(mContext);
        window.setAttributes(params);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)binding.tvTitle.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.getStatusHeight() + DensityUtils.dp2px(80);
        binding.tvTitle.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams lightLayoutParams = (RelativeLayout.LayoutParams)binding.ivLight.getLayoutParams();
        lightLayoutParams.width =  params.width;
        lightLayoutParams.height =  params.width;
        lightLayoutParams.topMargin =  ScreenUtils.getStatusHeight() + DensityUtils.dp2px(70);
        binding.ivLight.setLayoutParams(lightLayoutParams);

        binding.setListener(this);
    }

    @Override
    public int initContentView() {
        return R.layout.withdraw_dialog_ordinary;
    }

    @Override
    public boolean isOutSideCancel() {
        return false;
    }

    @Override
    public boolean show() {
        // CommonStepUtils is stopped before the window appears, and nothing in this class restarts
        // it on dismiss.
        CommonStepUtils.getInstance().onStop();
        return super.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        HomeMediaPlayer.getInstance().guiderBtnClick();

        if ( id == R.id.ll_video_submit ) {
            CommonTracking.onUmEvent("step4_x_GetCash_Normail_PopupClick");
            WithdrawGoldCoin.getInstance().doSubmit(3,10010,"OrdinaryDialog");
            dismiss();
        } else if (id == R.id.tv_ordinary_submit){

            CommonTracking.onUmEvent("step4_x_GetCash_Normail_Popup_NormalClick");
            // There is no dismiss here, so the dialog stays on screen while the request is
            // pending. onFailed and onSuccess take the same path, so the result dialog is chosen
            // from CommonConfig rather than from the callback arguments.
            WithdrawGoldCoin.getInstance().doSubmitNormal("OrdinaryDialog", new WithdrawGoldCoin.OnWithdrawCallback() {
                @Override
                public void onFailed() {
                    finishWithdraw(OrdinaryDialog.this);
                }

                @Override
                public void onSuccess(int code, String message) {
                    finishWithdraw(OrdinaryDialog.this);
                }
            });
        } else {
            // Unlike the two submit branches, and unlike ConfirmInfoDialog, other clicks are
            // passed to the base class without closing the dialog.
            super.onClick(v);

        }
    }

    /**
     * 提现结束
     * @param dialog OrdinaryDialog
     */
    public static void finishWithdraw(OrdinaryDialog dialog) {
        dialog.showWithdrawResult();//直接显示结果弹窗
    }

    private void showWithdrawResult() {
        // Branches only on the shared response code. 62009 opens WdSuccessDialog with
        // CommonConfig.money (0.3 when ConfirmInfoDialog set it), the response message and the
        // code. Any other code, a failure included, opens WdRewardSuccessDialog.
        if (CommonConfig.wd_response_code == 62009) {
            WdSuccessDialog dialog = new WdSuccessDialog(BaseCommonUtil.getTopActivity(),
                    CommonConfig.money,
                    CommonConfig.wd_response_msg,
                    CommonConfig.wd_response_code,
                    0,
                    "OrdinaryWithDraw",
                    10010);
            dialog.show();
        } else {
            WdRewardSuccessDialog failResultRewardDialog = new WdRewardSuccessDialog(BaseCommonUtil.getTopActivity(),
                    10010);
            failResultRewardDialog.show();
        }
        // The event and cleanup run after either result dialog is shown, and this dialog closes
        // last, leaving the result dialog on the top activity.
        EventBusUtils.post(new EventMessage<>(300004));
        HomeMediaPlayer.getInstance().releaseGuiderBtnClick();
        dismiss();
    }
}
