/*
 * Shows the first withdrawal confirmation screen over a full-screen, heavily dimmed window. The
 * constructor writes the type and amount into the static CommonConfig. It then lays out the title
 * and light image below the status bar, fills in the user's avatar, nickname and amount, and
 * records a show event. A click on the ordinary button hands off to
 * WithdrawGoldCoin.showOrdinaryDialog, the video button calls WithdrawGoldCoin.doSubmit, and every
 * path closes the dialog. Guide audio starts in the constructor, and dismiss releases its players.
 */
package com.daldania.withdraw.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.daldania.basecommon.track.CommonTracking;
import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.basecommon.utils.DensityUtils;
import com.daldania.basecommon.utils.ScreenUtils;
import com.daldania.fastcleaner.common.CommonConfig;
import com.daldania.fastcleaner.common.image.IImageLoader;
import com.daldania.fastcleaner.common.image.ImageLoaderUtil;
import com.daldania.fastcleaner.common.utils.CommonUtils;
import com.daldania.withdraw.R;
import com.daldania.withdraw.databinding.WithdrawDialogConfirmInfoBinding;
import com.daldania.withdraw.manager.WithdrawGoldCoin;

import net.it.work.common.bean.StepUserInfo;
import net.it.work.common.dialog.CommonBaseDialog;
import net.it.work.common.sjifjskd.HomeMediaPlayer;

/**
 * Description: 二次确认弹窗
 */
public class ConfirmInfoDialog extends CommonBaseDialog<WithdrawDialogConfirmInfoBinding> {

    public ConfirmInfoDialog(Context context){
        super(context,0.9f,false);

        HomeMediaPlayer.getInstance().guiderConfirmShow();

        // These static fields are shared process-wide. money must be set before it is formatted
        // into tvMoney below, and OrdinaryDialog.showWithdrawResult later reads CommonConfig.money
        // when it builds its success dialog.
        CommonConfig.type = 1;
        CommonConfig.money = 0.3f;

        // mDialog and binding are created by the base constructor, so the window and view changes
        // can only follow super(); the window takes the full screen size with a 0.9 dim.
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.9f;
        params.width =  ScreenUtils.getScreenWidth(mContext);
        params.height = ScreenUtils.getScreenHeight(mContext);
        window.setAttributes(params);
        // The casts require tvTitle and ivLight to sit directly in a RelativeLayout. The title is
        // pushed down by the status bar height plus 80dp, and the light image is a square as wide
        // as the screen that starts 10dp higher, at plus 70dp.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)binding.tvTitle.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.getStatusHeight() + DensityUtils.dp2px(80);
        binding.tvTitle.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams lightLayoutParams = (RelativeLayout.LayoutParams)binding.ivLight.getLayoutParams();
        lightLayoutParams.width =  params.width;
        lightLayoutParams.height =  params.width;
        lightLayoutParams.topMargin =  ScreenUtils.getStatusHeight() + DensityUtils.dp2px(70);
        binding.ivLight.setLayoutParams(lightLayoutParams);


        StepUserInfo mStepUserInfo = new StepUserInfo().getData();
        String avaterUrl = mStepUserInfo.getAvatar();
        IImageLoader.Options options = new IImageLoader.Options(
                0,
                0,
                true,
                1
        );
        ImageLoaderUtil.getInstance().loadCircle(context,avaterUrl,binding.ivAvatar,options);

        binding.tvNickname.setText(mStepUserInfo.getNick_name());
        binding.tvMoney.setText(CommonUtils.formatDoubleDown(CommonConfig.money)+"元");

        binding.setListener(this);

        CommonTracking.onUmEvent("step4_1_GetCash_Show");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        HomeMediaPlayer.getInstance().releaseConfirmMediaPlayer();
        HomeMediaPlayer.getInstance().releaseGuiderBtnClick();
    }

    @Override
    public int initContentView() {
        return R.layout.withdraw_dialog_confirm_info;
    }

    @Override
    public boolean isOutSideCancel() {
        return false;
    }

    @Override
    public boolean show() {
        return super.show();
    }

    @Override
    public void onClick(View v) {
        // Every click first plays the button sound and then, whichever branch runs, ends in
        // dismiss, so the confirmation never stays open after a click.
        int id = v.getId();
        HomeMediaPlayer.getInstance().guiderBtnClick();
        if ( id == R.id.tv_ordinary_submit ) {
            CommonTracking.onUmEvent("step4_x_GetCash_Normail_PopupShow");
            WithdrawGoldCoin.getInstance().showOrdinaryDialog(BaseCommonUtil.getTopActivity());
            dismiss();
        } else if (id == R.id.ll_video_submit){
            CommonTracking.onUmEvent("step4_2_GetCash_Click");
            WithdrawGoldCoin.getInstance().doSubmit(3,10010,"ConfirmInfoDialog");
            dismiss();
        }else {
            super.onClick(v);
            dismiss();
        }
    }
}
