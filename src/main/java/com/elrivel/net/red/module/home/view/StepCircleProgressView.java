package com.elrivel.net.red.module.home.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.daldania.basecommon.model.EventMessage;
import com.daldania.basecommon.utils.EventBusUtils;
import com.elrivel.net.red.module.home.viewmodel.HomeViewModel;
import com.max.get.common.BazPreLoadHelper;

import net.it.work.common.bean.HomeStepInfo;
import net.it.work.common.bean.SendRewardType;
import net.it.work.common.bean.SysInfo;
import net.it.work.redpmodule.coin.viewmodel.CoinRedPacketViewModel;
import net.it.work.redpmodule.sign.SignSendRewardDialog;
import net.it.work.stepmodule.StepManageUtils;

import kotlin.jvm.functions.Function0;

/**
 * The step circle: today's steps in the middle, counting up to a new value unless mIsFinishAnim
 * says to show it at once, and an arc of the steps not yet exchanged towards one exchange.
 */
public class StepCircleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private HomeStepInfo info = new HomeStepInfo();
    private Function0<Boolean> mIsFinishAnim = () -> true;
    private ValueAnimator animator;
    private int shownSteps;

    public StepCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The circle needs neither view model: it draws the info setData hands it and the stored config.
     */
    public void setViewModel(HomeViewModel homeViewModel, CoinRedPacketViewModel coinRedPacketViewModel) {
    }

    public void setMIsFinishAnim(Function0<Boolean> isFinishAnim) {
        mIsFinishAnim = isFinishAnim;
    }

    public void setData(HomeStepInfo info) {
        this.info = info;
        showSteps();
    }

    /**
     * Preloads the home reward video that the circle's step reward plays (position 7).
     */
    public void refreshAd() {
        BazPreLoadHelper.preload(7);
    }

    /**
     * With one exchange's steps gathered, shows the step reward and posts 20003, which counts the
     * exchange and reloads the home info.
     */
    public void getStepRewardSplash(FragmentActivity activity) {
        if (exchangeProgress() < 1f) {
            return;
        }
        new SignSendRewardDialog(activity, 0, SendRewardType.home_step_get_reward.getType()).show();
        EventBusUtils.post(new EventMessage<>(20003));
    }

    /**
     * A step change (event 11) shows the new steps.
     */
    public void onReceiveEvent(EventMessage<?> event) {
        if (event != null && event.getCode() == 11) {
            showSteps();
        }
    }

    public void onResume() {
        showSteps();
    }

    public void onStop() {
        if (animator != null) {
            animator.end();
        }
    }

    private void showSteps() {
        int steps = StepManageUtils.Companion.getInstance().getTodayStepNum();
        if (animator != null) {
            animator.cancel();
        }
        if (mIsFinishAnim.invoke() || steps == shownSteps) {
            shownSteps = steps;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofInt(shownSteps, steps).setDuration(800);
        animator.addUpdateListener(a -> {
            shownSteps = (int) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.8f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 8);
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.rgb(255, 140, 0));
        canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, -90, 360 * exchangeProgress(), false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(radius / 3);
        paint.setColor(Color.DKGRAY);
        canvas.drawText(String.valueOf(shownSteps), cx, cy, paint);
        paint.setTextSize(radius / 7);
        canvas.drawText("今日步数", cx, cy + radius / 3, paint);
    }

    /**
     * The steps not yet exchanged as a share of one exchange (the config's walk_exchange_count).
     */
    private float exchangeProgress() {
        int perExchange = new SysInfo().getData().walk_exchange_count;
        int steps = StepManageUtils.Companion.getInstance().getTodayStepNum() - info.walk_exchange_count;
        return perExchange <= 0 ? 0f : Math.min(1f, Math.max(0, steps) / (float) perExchange);
    }
}
