/*
 * A layout that shows the step-exchange result. startAnim logs the show event, fills in a random
 * percentile and today's step count, and slides the step tag in. The runnable passed to startAnim
 * is stored in pendingRunnable. It runs only when the user taps flStepChange, not when the
 * animation ends.
 */
package net.it.work.redpmodule.newredp.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.daldania.fastcleaner.common.tracking.TrackingCategory

import kotlin.random.Random

import net.it.work.common.sjifjskd.HomeMediaPlayer
import net.it.work.common.sjifjskd.HomeMediaPlayerManager
import net.it.work.common.utils.CommonStepUtils
import net.it.work.redpmodule.R
import net.it.work.redpmodule.databinding.StepChangeMoneyDialogBinding

class StepChangeMoneyDialogLayout @SuppressLint("SetTextI18n") @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: StepChangeMoneyDialogBinding

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.step_change_money_dialog, this, true)
        // A tap before startAnim has stored a runnable, or after it stored null, still plays the
        // click and logs the event but runs nothing.
        binding.flStepChange.setOnClickListener {
            HomeMediaPlayerManager.getInstance().enterWheelClick()
            TrackingCategory.onHomeEvent("Step2_2_StepExchange_Click")
            pendingRunnable?.run()
        }
    }

    @SuppressLint("SetTextI18n")
    fun startAnim(runnable: Runnable?) {
        HomeMediaPlayer.getInstance().statGuideStepChangeFinish()
        TrackingCategory.onHomeEvent("Step2_1_StepExchange_Show")
        // nextInt(15) yields 0 to 14, so the shown percentage is 80 to 94.
        binding.tvRandomDesc.text = "非常棒！\n超越了"+(Random.nextInt(15)+80)+"%的步友"
        binding.tvStep.text = CommonStepUtils.getInstance().getTodayStepNum().toString()
        playStepTagAnim(binding.rlStepTag, runnable)
        binding.ivBgLottie.playAnimation()
    }

    /**
     * Written by playStepTagAnim and read by the click listener. Each call to startAnim replaces
     * the previous runnable.
     */
    private var pendingRunnable: Runnable? = null

    private fun playStepTagAnim(target: View?, runnable: Runnable? = null) {
        pendingRunnable = runnable
        val set = AnimationSet(true)
        val translateAnimation =
            TranslateAnimation(Animation.RELATIVE_TO_SELF, -2f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f)
        // Slides the tag from two widths to the left into place while it fades in over 500 ms,
        // like NewRepPacketSuccessLayout.playSlideAndFade. StepTagAnimEndListener handles the end
        // of the animation.
        set.setAnimationListener(StepTagAnimEndListener())
        translateAnimation.duration = 500
        set.fillAfter = true
        set.addAnimation(translateAnimation)
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = 500
        set.fillAfter = true
        set.addAnimation(alphaAnimation)
        target?.startAnimation(set)
    }
}
