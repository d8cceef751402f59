/*
 * Shows a full-screen reward result dialog for one RewardResult and drives what happens after it.
 * The constructor fires per-source sounds, tracking and events, places the views relative to the
 * status bar height and starts the header progress animations. After 500 ms it runs a coin
 * count-up and a cash count-up. Taps on the submit area, or on either header label, reach
 * performRewardAction, which branches on rewardResult.rewardSource. For the step-conversion source
 * with no login, a login listener is registered, and the loginHandled flag lets only its first
 * callback act.
 */
package net.it.work.common.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.daldania.basecommon.BaseConfig;
import com.daldania.basecommon.manager.AnimManager;
import com.daldania.basecommon.model.EventMessage;
import com.daldania.basecommon.track.CommonTracking;
import com.daldania.basecommon.utils.DensityUtils;
import com.daldania.basecommon.utils.EventBusUtils;
import com.daldania.basecommon.utils.ScreenUtils;
import com.daldania.fastcleaner.common.helper.EventBinder;
import com.daldania.fastcleaner.common.manager.GoldAnim2;
import com.daldania.fastcleaner.common.manager.LoginObserver;
import com.daldania.fastcleaner.common.tracking.TrackingCategory;
import com.daldania.fastcleaner.common.utils.CommonToastUtils;
import com.daldania.fastcleaner.common.utils.CommonUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import net.it.work.base_lib.R;
import net.it.work.base_lib.databinding.DialogRewardSuccessBinding;
import net.it.work.common.bean.HomeGuideInfo;
import net.it.work.common.bean.RewardResult;
import net.it.work.common.bean.SendRewardType;
import net.it.work.common.router.ARouterUtils;
import net.it.work.common.sjifjskd.HomeMediaPlayer;

/**
 * 通用奖励结果处理弹窗
 */
public class RewardSuccessDialog extends CommonBaseDialog<DialogRewardSuccessBinding> {

    /**
     * Read by every method here, and written on each coin animation frame through its integral
     * field.
     */
    private RewardResult rewardResult;
    /**
     * Set just before a label tap forwards a click to ll_submit, so the re-entered onClick skips
     * the guide sound once and clears the flag.
     */
    private boolean skipGuideClick = false;
    /**
     * Reset to false whenever the login listener is registered, so exactly one later callback is
     * handled.
     */
    private boolean loginHandled = false;//是否已经监听过第一次登录

    /**
     * Starting totals for the count-up animations; runRewardAnimation loads them and forces them
     * to 0 when the matching temp flag is set.
     */
    public int integral = 0;// 当前显示的金币
    public double balance = 0.00;// 当前显示的现金
    /**
     * Copies of rewardResult's temp flags, taken when the animations start.
     */
    public boolean tempCoin = false;
    public boolean tempMoney = false;

    /**
     * Steps run in order: source-specific side effects, window and view layout, progress bars,
     * binding setup, then the delayed count-up animations. setWindowSize reads mDialog, so it must
     * come after the super constructor.
     */
    public RewardSuccessDialog(Context context, RewardResult rewardResult) {
        super(context, 0.9f, false);
        this.rewardResult = rewardResult;
        // Sources that are not listed here, or in the two ifs below, trigger no sound or tracking
        // at construction.
        switch (rewardResult.rewardSource) {
            case RewardResult.REWARD_LUCKY:
                HomeMediaPlayer.getInstance().startLuckyComplete();
                EventBusUtils.post(new EventMessage<>(300004));
                CommonTracking.onUmEvent("step5_3_CashBack_Done");
                break;
            case RewardResult.REWARD_CASH_BACK: // 提现成功
                CommonTracking.onUmEvent("step4_3_GetCash_Done");
                break;
            case RewardResult.REWARD_REWARD_DOUBLE: //首页金币翻倍
                HomeMediaPlayer.getInstance().statGuideHomeCoinDoubleSuccess();
                TrackingCategory.onHomepageEvent("step7_1_DoubleRedPacket_Show");
                break;
        }

        if (rewardResult.rewardSource == RewardResult.REWARD_FLIP_POKER){
            HomeMediaPlayer.getInstance().statGuideHomeCoinDouble();
        }

        if (rewardResult.rewardSource == RewardResult.REWARD_STEP_CONVERSION){
            HomeMediaPlayer.getInstance().statGuideStepWeChatLogin();
        }

        // Sizes the window to the full screen; the margins computed below are absolute offsets
        // from its top.
        setWindowSize(ScreenUtils.getScreenWidth(mContext), ScreenUtils.getScreenHeight(mContext));

        // Example at density 3 with a 60 px status bar: 60 + 420 = 480 px for the light image.
        int topValueLight = ScreenUtils.getStatusHeight() + DensityUtils.dp2px(140);

        // Continuing the example: 480 + 180 = 660 px, shared by the red pack, the head (plus 4 dp)
        // and the content (plus 20 dp).
        int topValue = topValueLight + DensityUtils.dp2px(60);

        setLightTop(topValueLight);
        setBgRedPackTop(topValue);
        setHeadTop(topValue);
        setRewardContentTop(topValue);
        initProgress();
        binding.setTag(rewardResult);
        binding.setListener(this);
        // Delaying 500 ms gives layout a pass first, so getLocationInWindow inside
        // runRewardAnimation reads laid-out positions and sizes.
        binding.relDialogContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                //初始化金币数值
                float give = Float.parseFloat(rewardResult.getRewardNum());
                // The reward number arrives as a string; a value that is not numeric throws from
                // parseFloat inside this runnable. Type 1 animates coins and type 2 animates cash,
                // each with its own views.
                runRewardAnimation(1, binding.ivContentCoin,
                        binding.header.ivCoin,
                        binding.relAnimGold,
                        binding.header.tvCoinDesc2, give,
                        binding.header.tvCoinDesc,
                        binding.header.processBarCoin);
                //初始化现金数值
                float moneyGive = (float) rewardResult.getRewardBonus();
                runRewardAnimation(2, binding.ivContentMoney,
                        binding.header.ivMoney,
                        binding.relAnimMoney,
                        binding.header.tvMoneyDesc2, moneyGive,
                        binding.header.tvMoneyDesc,
                        binding.header.processBarMoney);
            }
        }, 500);


    }

    /**
     * Each case except an unknown source either dismisses or starts navigation. In the
     * step-conversion case with no login, the dialog stays open and waits for loginListener.
     */
    private void performRewardAction() {
        switch (rewardResult.rewardSource) {
            case RewardResult.REWARD_LUCKY:
                CommonTracking.onUmEvent("step5_4_CashBack_GoOn");
                EventBusUtils.post(new EventMessage<>(20051));
                dismiss();
                break;
            case RewardResult.REWARD_STEP_CONVERSION:
                // Once logged in, it posts the event and closes at once, without waiting for a
                // login callback.
                if (CommonUtils.isLogin()) {
                    EventBusUtils.post(new EventMessage<>(20049));
                    dismiss();
                } else {
                    HomeMediaPlayer.getInstance().startGuideOpenWeChat();
                    TrackingCategory.onHomepageEvent("Step2_4_StepExchange_GoOn");
                    EventMessage event = new EventMessage<>(4);
                    event.setData("f_step_conversion");
                    EventBinder.getInstance().navEvent(event);
                    // Clearing the flag before registering lets the next login callback act even
                    // if an earlier one was already handled.
                    loginHandled = false;
                    BaseConfig.isVisceraExit = true;
                    LoginObserver.getInstance().registerLoginChangeListener("f_step_conversion", loginListener);
                }
                break;
            case RewardResult.REWARD_FLIP_POKER:
                TrackingCategory.onHomepageEvent("step7_2_DoubleRedPacket_Click");
                EventMessage guideEvent = new EventMessage<>(20045);
                guideEvent.setData(SendRewardType.STEP_GUIDE_SELECT_DOUBLE.getType());
                EventBusUtils.post(guideEvent);
                dismiss();
                break;
            case RewardResult.REWARD_REWARD_DOUBLE:
                HomeMediaPlayer.getInstance().releaseGuide2Player();
                // Home is chosen only when both bars are below 100; e.g. coin 80 and money 100
                // goes to the wallet.
                if (rewardResult.getCoinProgress() < 100 && rewardResult.getMoneyProgress() < 100) {
                    ARouterUtils.toActivity(mContext, "/app/main", Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    ARouterUtils.navWallet(mContext, "RewardSuccess");
                }
                dismiss();
                break;
            case RewardResult.REWARD_CASH_BACK: // 提现成功
                CommonTracking.onUmEvent("step4_4_GetCash_GoOn");
                EventBinder.getInstance().navEvent(new EventMessage(20052));
                dismiss();
                break;
        }
    }


    private void setBgRedPackTop(int top) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                binding.ivBgRedPack.getLayoutParams();
        layoutParams.topMargin = top;
        binding.ivBgRedPack.setLayoutParams(layoutParams);
    }

    /**
     * The content sits 20 dp below the shared top value, and the head's entrance animation is
     * started from here.
     */
    private void setRewardContentTop(int top) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                binding.llRewardContent.getLayoutParams();
        layoutParams.topMargin = top + DensityUtils.dp2px(20);
        binding.llRewardContent.setLayoutParams(layoutParams);
        playEntranceAnimation(binding.ivHead);
    }

    /**
     * dimAmount 0.9 darkens everything behind the full-screen window.
     */
    private void setWindowSize(int screenWidth, int screenHeight) {
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.dimAmount = 0.9f;
        wlp.width = screenWidth;
        wlp.height = screenHeight;
        window.setAttributes(wlp);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_reward_success;
    }

    /**
     * Both bars animate from 0 to their progress over 500 ms unless the matching temp flag holds;
     * in that case the bar stays at 0 with empty percent text.
     */
    private void initProgress() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                binding.header.tvMoneyLabel.getLayoutParams();
        // Pushes the money label below the status bar, since the window covers the full screen.
        layoutParams.topMargin = ScreenUtils.getStatusHeight();
        binding.header.tvMoneyLabel.setLayoutParams(layoutParams);

        if (rewardResult.isTempCoin()) {
            binding.header.processBarCoin.setProgress(0);
            binding.header.tvCoinProgress.setText("");
            // The withdrawal amount is multiplied by 10000 and cast to int, so fractions beyond
            // that scale are truncated before being passed to getCoinLabel.
            int money = (int) (rewardResult.withdrawal_amount * 10000);
            binding.header.tvMoneyLabel.setText(rewardResult.getMoneyLabel(0, rewardResult.flag_balance));
            binding.header.tvCoinLabel.setText(rewardResult.getCoinLabel(0, money));
        } else {
            // The labels are refreshed on every frame together with the coin bar and its percent
            // text.
            ValueAnimator animator = ValueAnimator.ofInt(0, rewardResult.getCoinProgress());
            animator.setDuration(500L);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int progress = (int) animation.getAnimatedValue();
                    binding.header.processBarCoin.setProgress(progress);
                    binding.header.tvCoinProgress.setText(String.valueOf(progress + "%"));
                    binding.header.tvMoneyLabel.setText(rewardResult.getMoneyLabel());
                    binding.header.tvCoinLabel.setText(rewardResult.getCoinLabel());
                }
            });
            animator.start();
        }

        if (rewardResult.isTempMoney()) {
            binding.header.processBarMoney.setProgress(0);
            binding.header.tvMoneyProgress.setText("");
        } else {
            int progressMoney = rewardResult.getMoneyProgress();
            if (rewardResult.isTempMoney()) {
                progressMoney = 0;
            }

            ValueAnimator animator = ValueAnimator.ofInt(0, progressMoney);
            animator.setDuration(500L);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int progress = (int) animation.getAnimatedValue();
                    binding.header.processBarMoney.setProgress(progress);
                    binding.header.tvMoneyProgress.setText(String.valueOf(progress + "%"));
                }
            });
            animator.start();
        }
    }

    private void setLightTop(int top) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                binding.ivLight.getLayoutParams();
        layoutParams.topMargin = top;
        binding.ivLight.setLayoutParams(layoutParams);
    }

    private void setHeadTop(int top) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                binding.ivHead.getLayoutParams();
        // The head is placed 4 dp below the shared top; the content goes 20 dp below it.
        layoutParams.topMargin = top + DensityUtils.dp2px(4);
        binding.ivHead.setLayoutParams(layoutParams);

    }

    /**
     * Over 500 ms the view fades in, shrinks from 1.5× to normal size and rises 100 px into place.
     */
    private void playEntranceAnimation(View view) {
        // Alpha is set to 1 first; the alpha animator then restarts it from 0.
        view.setAlpha(1f);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleX", 1.5f, 1f);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(view, "scaleY", 1.5f, 1f);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(view, "translationY", 100, 0);
        animatorSet.playTogether(animator1, animator2, animator3, animator4);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setDuration(500L);
        animatorSet.start();
    }

    @Override
    public void onClick(View v) {
        // Disabling the tapped view for 500 ms drops rapid repeat taps.
        v.setEnabled(false);
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setEnabled(true);
            }
        }, 500);
        int vId = v.getId();
        // A real tap plays the guide click sound; the click forwarded from a label skips it, so
        // each user tap plays it once.
        if (!skipGuideClick) {
            HomeMediaPlayer.getInstance().guiderBtnClick();
        } else {
            skipGuideClick = false;
        }
        // Any other id, such as a close control, falls through to the base class handler.
        if (vId == R.id.ll_submit) {
            performRewardAction();
        } else if (vId == R.id.tv_money_label || vId == R.id.tv_coin_label) {
            // For the guide source the tapped bar must be at 100 or more before the main action
            // runs.
            // Below that, only a toast appears.
            if (rewardResult.from == RewardResult.SOURCE_FROM_GUIDER) {
                int progress = vId == R.id.tv_money_label ? rewardResult.getMoneyProgress() : rewardResult.getCoinProgress();
                if (progress < 100) {
                    CommonToastUtils.showToast("差一点就可以提现了哦");
                } else {
                    // The flag must be set before performClick, because performClick re-enters
                    // onClick synchronously for ll_submit.
                    skipGuideClick = true;
                    binding.llSubmit.performClick();
                }
            } else {
                skipGuideClick = true;
                binding.llSubmit.performClick();
            }
        } else {
            super.onClick(v);
        }
    }

    /**
     * Places the flying-coin layer relative to the source image, counts the header value up from
     * its start value by give over 1500 ms, floats tvAnim upward, and runs GoldAnim2 toward the
     * target icon.
     */
    private void runRewardAnimation(int type, View imageViewGo, View ivAim, RelativeLayout relAnim, View tvAnim, float give, TextView tvAim, RoundCornerProgressBar aimProcess) {
        int[] locationImageView = new int[2];

        imageViewGo.getLocationInWindow(locationImageView);
        relAnim.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relAnim.getLayoutParams();
        // Example: image at y = 800 and 90 px tall gives 800 − 30 − dp2px(10); the x position is
        // derived the same way from the width.
        int topMargin = locationImageView[1] - (imageViewGo.getHeight() / 3) - DensityUtils.dp2px(10);
        int leftMargin = locationImageView[0] - (imageViewGo.getWidth() / 3) - DensityUtils.dp2px(10);
        layoutParams.topMargin = topMargin;
        layoutParams.leftMargin = leftMargin;
        relAnim.setLayoutParams(layoutParams);


        // A single 0-to-1 fraction drives the count-up; each frame computes start + give ×
        // fraction.
        ValueAnimator dialogBgAnim = ValueAnimator.ofFloat(0f, 1f);
        dialogBgAnim.setDuration(1500);

        //初始化金币/现金数值
        if (type == 1) {
            // The integral and balance fields are shared by both calls, but each call writes only
            // its own pair.
            tempCoin = rewardResult.isTempCoin();
            integral = rewardResult.getIntegral();
            if (tempCoin) {
                integral = 0;
            }
        } else {
            tempMoney = rewardResult.isTempMoney();
            balance = rewardResult.getBalance();
            if (tempMoney) {
                balance = 0;
            }
        }

        dialogBgAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                if (type == 1) {
                    // Writes the running total into rewardResult.integral before the description,
                    // coin progress and coin label are read back from it. Example: start 100, give
                    // 50, fraction 0.5 gives 125.
                    rewardResult.integral = (int) (integral + (give * value));
                    tvAim.setText(rewardResult.getIntegralDesc());
                    int progress = rewardResult.getCoinProgress();
                    aimProcess.setProgress(progress);
                    binding.header.tvCoinProgress.setText(progress + "%");
                    binding.header.tvCoinLabel.setText(rewardResult.getCoinLabel());
                } else {
                    // Example: balance 1.20 plus give 0.30 at fraction 0.5 gives about 1.35, which
                    // is rounded to two places and formatted before the unit is appended.
                    double bala = balance + ((double) give * value);
                    double decimal = new BigDecimal(bala).setScale(2, RoundingMode.HALF_DOWN).doubleValue();
                    String balance = CommonUtils.formatDoubleDown(decimal);
                    SpannableStringBuilder builder = rewardResult.covertProgressSize(balance, "元", 8);
                    tvAim.setText(builder);
                    int progress = rewardResult.getMoneyProgress();
                    aimProcess.setProgress(progress);
                    binding.header.tvMoneyProgress.setText(progress + "%");
                    binding.header.tvMoneyLabel.setText(rewardResult.getMoneyLabel());
                }

            }
        });

        // Moves tvAnim from its place up by twice the parent's height over the same 1500 ms as the
        // count-up.
        TranslateAnimation translateAnimation =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_PARENT, 0f,
                        Animation.RELATIVE_TO_PARENT, -2f);
        translateAnimation.setDuration(1500);
        // With fillAfter the view stays at its end position, and the end listener then hides it.
        translateAnimation.setFillAfter(true);

        tvAnim.setVisibility(View.VISIBLE);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tvAnim.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        tvAnim.startAnimation(translateAnimation);
        dialogBgAnim.start();

        //自定义金币动画效果
        GoldAnim2 anim = new GoldAnim2();

        // Each change pulses the target icon from 1.0× to 1.2× in 200 ms; its animation is cleared
        // when the flight ends.
        anim.setAnimationListener(new GoldAnim2.AnimationListener() {
            @Override
            public void onAnimationChange() {
                AnimManager.getInstance().startScaleAnim(ivAim, 1.0f, 1.2f, 200L);
            }

            @Override
            public void onAnimationEnd() {
                ivAim.clearAnimation();
            }
        });
        anim.show(ivAim, relAnim, false);
    }

    /**
     * Returns false to the base class's outside-cancel check.
     */
    @Override
    public boolean isOutSideCancel() {
        return false;
    }

    /**
     * Only the first callback after registration does anything. A source other than
     * "f_step_conversion", or a status other than 1 or 2, still sets the flag and so blocks later
     * callbacks.
     */
    private LoginObserver.OnLoginChangeListener loginListener = new LoginObserver.OnLoginChangeListener() {
        @Override
        public void onLoginStatus(String fromSource, int status) {
            if (loginHandled) {//如果已经回调登录一次了，直接屏蔽后续的回调；
                return;
            }
            loginHandled = true;
            // Status 1 updates the button and closes after 300 ms; status 2 shows a skip option.
            if (TextUtils.equals(fromSource, "f_step_conversion")) {
                if (status == 1) {
                    //释放指引音频
                    HomeMediaPlayer.getInstance().releaseGuide2Player();
                    try {
                        TrackingCategory.onHomepageEvent("Step3_1_WeChatLogin_Done");
                        binding.tvSubmit.setText(rewardResult.getBtnText());
                        binding.ivSubmit.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The 300 ms delay leaves time for the button text change to show before the
                    // event is posted and the dialog closes.
                    CommonUtils.mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBusUtils.post(new EventMessage<>(20049));
                            dismiss();
                        }
                    }, 300);
                } else if (status == 2) {
                    try {
                        TrackingCategory.onHomepageEvent("Step3_x_WeChatLogin_Fail");
                        // The skip option saves a HomeGuideInfo with type 6, posts the same event
                        // used by the lucky source, and closes the dialog.
                        binding.tvSelect.setVisibility(View.VISIBLE);
                        binding.tvSelect.setOnClickListener((View view) -> {
                            // 跳过微信登录
                            TrackingCategory.onHomepageEvent("Step3_x_WeChatLogin_Skip");
                            HomeGuideInfo homeGuideInfo = new HomeGuideInfo().getData();
                            homeGuideInfo.setType(6);
                            homeGuideInfo.addData();

                            EventBusUtils.post(new EventMessage<>(20051));
                            dismiss();
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    };

    /**
     * show and dismiss only delegate to the base dialog.
     */
    @Override
    public boolean show() {
        return super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
