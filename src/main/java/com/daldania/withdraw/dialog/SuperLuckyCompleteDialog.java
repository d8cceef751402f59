/*
 * Shows an animated reward box screen and, on its submit button, sends a navigation event. After
 * the content view is laid out, the box slides and fades in from the left, the light and title
 * images turn opaque, and the box shakes. Finally its content area grows open and reveals the
 * labels, the submit row and the finger animation. Each stage starts from the end listener of the
 * one before, so they always run in that order. The source passed in decides the from tag and the
 * type of the event.
 */
package com.daldania.withdraw.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import com.daldania.basecommon.base.BaseDialog;
import com.daldania.basecommon.model.EventMessage;
import com.daldania.basecommon.track.CommonTracking;
import com.daldania.basecommon.utils.DensityUtils;
import com.daldania.basecommon.utils.ScreenUtils;
import com.daldania.fastcleaner.common.helper.EventBinder;
import com.daldania.fastcleaner.common.listener.ObjAnimatorListener;
import com.daldania.fastcleaner.common.model.EventModel;
import com.daldania.withdraw.R;
import com.daldania.withdraw.databinding.WithdrawDialogSuperLuckyCompleteBinding;

import net.it.work.common.sjifjskd.HomeMediaPlayer;

public class SuperLuckyCompleteDialog extends BaseDialog<WithdrawDialogSuperLuckyCompleteBinding> {

    /**
     * Kept from the constructor and used only on submit. 10010 selects the from tag
     * f_lucky_compete and any other value selects f_lucky_compete_wd; the value is also sent as
     * the event type.
     */
    private int source;

    public SuperLuckyCompleteDialog(Context context,int source) {
        super(context);
        this.source = source;
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.9f;
        params.width =  ScreenUtils.getScreenWidth(mContext);
        params.height = ScreenUtils.getScreenHeight(mContext);
        window.setAttributes(params);

        // One shared offset anchors the three title images. With status bar height s, ivTitleBg
        // sits at s+40dp, ivTitle at s+60dp and ivTitleBg2 at s+65dp.
        int topMargin = ScreenUtils.getStatusHeight() + DensityUtils.dp2px(40);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)binding.ivTitleBg.getLayoutParams();
        layoutParams.topMargin = topMargin;
        binding.ivTitleBg.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParamsTitle = (RelativeLayout.LayoutParams)binding.ivTitle.getLayoutParams();
        layoutParamsTitle.topMargin = topMargin + DensityUtils.dp2px(20);
        binding.ivTitle.setLayoutParams(layoutParamsTitle);

        RelativeLayout.LayoutParams layoutParamsTitle2 = (RelativeLayout.LayoutParams)binding.ivTitleBg2.getLayoutParams();
        layoutParamsTitle2.topMargin = topMargin + DensityUtils.dp2px(25);
        binding.ivTitleBg2.setLayoutParams(layoutParamsTitle2);

        binding.setListener(this);

        // Posting defers the slide until relDialogContent has been measured. Run directly here,
        // its width would still be 0 and the box would start from its final place instead of one
        // width to the left.
        binding.relDialogContent.post(new Runnable() {
            @Override
            public void run() {
                // The box moves from one container width left of its place to 0 in 200ms while
                // fading in.
                slideInView(SuperLuckyCompleteDialog.this, binding.relBox, 200,
                        -binding.relDialogContent.getWidth(), 0f,
                        new ObjAnimatorListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                binding.ivLight.setAlpha(1.0f);
                                binding.ivTitleBg.setAlpha(1.0f);
                                binding.ivTitleBg2.setAlpha(1.0f);
                                binding.ivTitle.setAlpha(1.0f);
                                // Starting the shake from the slide's end listener chains the
                                // stages: the slide, then the shake, then expandBox through
                                // onShakeEnd.
                                startShake(binding.relBox, new ObjAnimatorListener(){
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        onShakeEnd(SuperLuckyCompleteDialog.this);
                                    }
                                });
                            }
                        });
            }
        });

        CommonTracking.onUmEvent("step5_1_CashBack_Show");
    }

    public static void onShakeEnd(SuperLuckyCompleteDialog dialog) {
        dialog.expandBox();
    }

    public static void slideInView(SuperLuckyCompleteDialog dialog, View view,
                                 long duration, final float startX, final float endX,
                                 ObjAnimatorListener objAnimatorListener) {
        dialog.playSlideAnimation(view, duration, startX, endX, objAnimatorListener);
    }

    private void expandBox() {
        // Animates an int dp height from 0 to 166 over 200ms and converts each frame to px before
        // use, so a halfway frame of 83 sets dp2px(83). The labels, submit row, title and finger
        // become opaque only on the frame where the px value reaches dp2px(166), which is the
        // final one.
        final float height = 166;
        ValueAnimator heightAnimator = ValueAnimator.ofInt(0, (int)height);
        heightAnimator.setDuration(200);
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                value = DensityUtils.dp2px(value);
                if ( value >= DensityUtils.dp2px(height) ) {
                    binding.tvLabelCoin.setAlpha(1f);
                    binding.tvLabelMoney.setAlpha(1f);
                    binding.llSubmit.setAlpha(1f);
                    binding.ivTitleBg.setAlpha(1f);
                    binding.ivTitle.setAlpha(1f);
                    binding.lottieFinger.setAlpha(1f);
                }

                // relBoxContent's height and ivBottom's top margin get the same px value, so the
                // bottom piece stays on the growing lower edge of the box.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.relBoxContent.getLayoutParams();
                layoutParams.height = value;
                binding.relBoxContent.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams layoutParamsBottom = (RelativeLayout.LayoutParams) binding.ivBottom.getLayoutParams();
                layoutParamsBottom.topMargin = value;
                binding.ivBottom.setLayoutParams(layoutParamsBottom);

            }
        });
        heightAnimator.start();
    }

    /**
     * Alpha from 0 to 1 and translationX from startX to endX run as one set under an accelerating
     * interpolator. The listener is on the set, so its end callback fires once, when both have
     * finished.
     */
    private void playSlideAnimation(View view, long duration,float startX, float endX, ObjAnimatorListener objAnimatorListener) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        ObjectAnimator comAnim = ObjectAnimator.ofFloat(view, "translationX", startX, endX);
        animatorSet.playTogether(alphaAnim, comAnim);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.addListener(objAnimatorListener);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }


    @Override
    public void dismiss() {
        super.dismiss();
        HomeMediaPlayer.getInstance().releaseGuideMuch();
    }

    @Override
    public int initContentView() {
        return R.layout.withdraw_dialog_super_lucky_complete;
    }

    @Override
    public boolean isOutSideCancel() {
        return false;
    }

    @Override
    public boolean show() {
        HomeMediaPlayer.getInstance().guideMuch();
        return super.show();
    }

    @Override
    public void onClick(View v) {
        HomeMediaPlayer.getInstance().guiderBtnClick();
        int id = v.getId();
        if (id == R.id.ll_submit){
            CommonTracking.onUmEvent("step5_2_CashBack_Click");
            // The navigation event carries the from tag chosen by source, position 7, scene 33 and
            // source as type, wrapped in an EventMessage with id 6; the dialog then closes.
            EventModel model = new EventModel();
            String from = "";
            if (this.source == 10010) {
                from = "f_lucky_compete";
            } else {
                from = "f_lucky_compete_wd";
            }
            model.from = from;
            model.position = 7;
            model.scene = 33;
            model.type = source;
            EventBinder.getInstance().navEvent(
                    new EventMessage(6,model)
            );
            dismiss();
        }else {
            // Other clicks go to the base class and leave the dialog open; the button sound has
            // already played for them too.
            super.onClick(v);

        }
    }

    /**
     * Rocks the view between -10 and 10 degrees around its centre. Each pass takes 100ms, and 12
     * reverse repeats give 13 passes, about 1300ms in all. The last pass ends at 10 degrees, and
     * the view then returns to its unrotated state because no fill-after is set.
     */
    public void startShake(View view, ObjAnimatorListener onEnd) {
        RotateAnimation rotateAnimation = new RotateAnimation(-10f, 10f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration( 100 );
        rotateAnimation.setRepeatCount( 12 );
        rotateAnimation.setRepeatMode( Animation.REVERSE );
        rotateAnimation.setInterpolator(new LinearInterpolator());
        view.startAnimation( rotateAnimation );

        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if ( onEnd != null ) {
                    // The end callback is invoked with a null Animator, so listeners passed here
                    // must not use their argument.
                    onEnd.onAnimationEnd(null);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

}
