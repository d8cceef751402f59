package com.daldania.withdraw.manager;

import android.app.Activity;
import android.content.Context;

import com.daldania.basecommon.model.EventMessage;
import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.basecommon.utils.EventBusUtils;
import com.daldania.fastcleaner.common.CommonConfig;
import com.daldania.fastcleaner.common.base.BaseAdHelper;
import com.daldania.fastcleaner.common.helper.EventBinder;
import com.daldania.fastcleaner.common.model.EventModel;
import com.daldania.fastcleaner.common.tracking.TrackingCategory;
import com.daldania.fastcleaner.common.utils.CommonToastUtils;
import com.daldania.network.listener.OnServerResponseListener;
import com.daldania.network.model.BaseResponse;
import com.daldania.withdraw.dialog.ConfirmInfoDialog;
import com.daldania.withdraw.dialog.OrdinaryDialog;
import com.daldania.withdraw.dialog.WdRewardSuccessDialog;
import com.daldania.withdraw.dialog.WdSuccessDialog;
import com.daldania.withdraw.network.WdRequest;
import com.max.get.common.BazPreLoadHelper;
import com.max.get.listener.OnAggregationListener;
import com.max.get.model.AdData;
import com.max.get.model.Parameters;

import net.it.work.common.bean.RewardResult;
import net.it.work.common.dialog.RewardSuccessDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Runs the guide's reward and withdrawal dialogs.
 */
public class WithdrawGoldCoin {
    private static final WithdrawGoldCoin instance = new WithdrawGoldCoin();

    private ConfirmInfoDialog confirmInfoDialog;
    private OrdinaryDialog ordinaryDialog;
    /**
     * The video withdrawal waiting for its reward video (event 7 with this model), and its source.
     */
    private EventModel videoModel;
    private int videoSource;
    private boolean videoHandled;

    public static WithdrawGoldCoin getInstance() {
        return instance;
    }

    /**
     * Shows the reward result (coins and cash progress towards a withdrawal) of rewardResult.
     */
    public void showRewardSuccessDialog(Context context, RewardResult rewardResult) {
        new RewardSuccessDialog(context, rewardResult).show();
    }

    /**
     * The guide's withdrawal: confirms the user and the amount (CommonConfig.money).
     */
    public void showConfirmInfoDialog(Context context) {
        dismissGuiderDialog();
        confirmInfoDialog = new ConfirmInfoDialog(context);
        confirmInfoDialog.show();
    }

    public void showOrdinaryDialog(Activity activity) {
        ordinaryDialog = new OrdinaryDialog(activity);
        ordinaryDialog.show();
    }

    /**
     * Closes the guide's withdrawal dialogs that are open.
     */
    public void dismissGuiderDialog() {
        if (confirmInfoDialog != null) {
            confirmInfoDialog.dismiss();
        }
        if (ordinaryDialog != null) {
            ordinaryDialog.dismiss();
        }
        confirmInfoDialog = null;
        ordinaryDialog = null;
    }

    /**
     * The guide's video withdrawal: asks for the reward video (event 6, the model's type is type)
     * and, once it is watched, withdraws the guide amount and shows the result for source.
     */
    public void doSubmit(int type, int source, String from) {
        EventModel model = new EventModel();
        model.from = from;
        model.position = 7;
        model.scene = 32;
        model.type = type;
        videoModel = model;
        videoSource = source;
        EventBusUtils.register(this);
        EventBinder.getInstance().navEvent(new EventMessage<>(6, model));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage<?> event) {
        if (event.getCode() != 7 || event.getData() != videoModel) {
            return;
        }
        EventBusUtils.unregister(this);
        final EventModel model = videoModel;
        final int source = videoSource;
        videoModel = null;
        videoHandled = false;
        BaseAdHelper.getInstance().renderAd(model.position, model.scene, new OnAggregationListener() {
            @Override
            public void onComplete(Parameters parameters, AdData adData) {
                // Completion may be reported more than once for one video.
                if (videoHandled) {
                    return;
                }
                videoHandled = true;
                if (!BazPreLoadHelper.isReward(model.position)) {
                    CommonToastUtils.showToast("视频观看完才可领取");
                    return;
                }
                doSubmitNormal(model.from, new OnWithdrawCallback() {
                    @Override
                    public void onFailed() {
                        showWithdrawResult(source);
                    }

                    @Override
                    public void onSuccess(int code, String message) {
                        showWithdrawResult(source);
                    }
                });
            }
        });
    }

    /**
     * Withdraws the guide amount (CommonConfig.type and money) and keeps the answer in
     * CommonConfig.wd_response_code and wd_response_msg before calling back: onSuccess when the
     * server answered, onFailed when it could not be reached.
     */
    public void doSubmitNormal(String from, OnWithdrawCallback callback) {
        TrackingCategory.onWalletEvent("GuideGetCash", CommonConfig.type, from, CommonConfig.money + "");
        WdRequest.getInstance().postWithdraw(BaseCommonUtil.getTopActivity(), CommonConfig.type, CommonConfig.money,
                new OnServerResponseListener() {
                    @Override
                    public void success(int requestId, BaseResponse response) {
                        CommonConfig.wd_response_code = response.getCode();
                        CommonConfig.wd_response_msg = response.getMessage();
                        callback.onSuccess(response.getCode(), response.getMessage());
                    }

                    @Override
                    public void error(int requestId, BaseResponse response) {
                        CommonConfig.wd_response_code = response.getCode();
                        CommonConfig.wd_response_msg = response.getMessage();
                        callback.onFailed();
                    }
                });
    }

    /**
     * As OrdinaryDialog shows it: coins short (62009) in WdSuccessDialog, else WdRewardSuccessDialog.
     */
    private void showWithdrawResult(int source) {
        Activity activity = BaseCommonUtil.getTopActivity();
        if (CommonConfig.wd_response_code == 62009) {
            new WdSuccessDialog(activity, CommonConfig.money, CommonConfig.wd_response_msg,
                    CommonConfig.wd_response_code, 0, "VideoWithDraw", source).show();
        } else {
            new WdRewardSuccessDialog(activity, source).show();
        }
    }

    public interface OnWithdrawCallback {
        void onFailed();

        void onSuccess(int code, String message);
    }
}
