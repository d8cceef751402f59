/*
 * Shows three red-packet cards in a dialog and walks the user through picking one; the middle
 * card, ivTwo, always ends up spinning and revealing the result. onCreate starts the pulse loop,
 * fills in the bonus text and starts a five-second countdown; the countdown taps ivTwo itself when
 * it runs out. A tap on any card, or that automatic tap, hides the background layers, may slide
 * cards aside, then calls startRotateAnim, which chains into showResult. The field sencond is
 * shared by the countdown and the tap handlers, and a tap sets it to -1 so the pending countdown
 * tick does nothing.
 */
package net.it.work.redpmodule.newredp

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.daldania.basecommon.model.EventMessage
import com.daldania.basecommon.utils.EventBusUtils
import com.daldania.fastcleaner.common.tracking.TrackingCategory
import net.it.work.common.bean.SendRewardType
import net.it.work.common.dialog.CommonBaseDialog
import net.it.work.common.sjifjskd.HomeMediaPlayer
import net.it.work.common.sjifjskd.HomeMediaPlayerManager
import net.it.work.common.view.RotateWeekViewAnim
import net.it.work.common.viewmodel.BaseViewModel
import net.it.work.redpmodule.R
import net.it.work.redpmodule.databinding.DialogGuideBigRedPacketBinding

/**
 * 新手阶段红包大奖弹窗
 */
class GuideBigRedPacketDialog(
    context: Context?
) : CommonBaseDialog<DialogGuideBigRedPacketBinding>(context, .9f, false) {
    /**
     * Seconds shown in the countdown; -1 is the value any card tap writes so that the next
     * scheduled tick returns without acting.
     */
    private var sencond = 5
    override fun initContentView(): Int {
        return R.layout.dialog_guide_big_red_packet
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        HomeMediaPlayer.getInstance().statGuideThreeSelectOne()
        TrackingCategory.onHomepageEvent("step6_1_RedPacket_Show")
        // Starts the middle card growing from 0.85 to 1.0 while the next two lines shrink the side
        // cards from 1.0 to 0.85, so middle and sides pulse in opposite phase.
        pulseCards(0.85f, 1.0f)
        // A null config falls back to a bonus of 88; the newlines stack the amount and each
        // character on its own line.
        BaseViewModel.getInstance().getGuideConfig(mContext, { guideConfigInfo ->
            if (guideConfigInfo == null) {
                binding.tvOne.text = "88\n元\n超\n大\n红\n包"
            } else {
                binding.tvOne.text = guideConfigInfo.bonus.toString() + "\n元\n超\n大\n红\n包"
            }
        }, true)
        startScaleAnim(binding.ivOne, 1.0f, 0.85f)
        startScaleAnim(binding.ivThree, 1.0f, 0.85f)
        binding.ivBgLottie.playAnimation()
        startCountdown()
        // Tapping the left card moves it right by 1.1 of its width and the middle card left by the
        // same amount, and only after that 500 ms slide does the middle card spin.
        binding.ivOne.setOnClickListener {
            sencond = -1
            binding.tvTime.visibility = View.GONE
            //关闭所有动画
            binding.ivBg.visibility = View.INVISIBLE
            binding.ivIconDesc.visibility = View.INVISIBLE
            binding.ivBgLottie.visibility = View.INVISIBLE
            binding.ivBgYellow.visibility = View.INVISIBLE
            binding.ivOne.clearAnimation()
            binding.ivTwo.clearAnimation()
            binding.ivThree.clearAnimation()
            startTranslateAnim(binding.ivOne, 1.1f)
            startTranslateAnim(binding.ivTwo, -1.1f, Runnable {
                startRotateAnim(binding.ivTwo)
            })
        }
        // Tapping the middle card spins it at once, with no slide.
        binding.ivTwo.setOnClickListener {
            sencond = -1
            binding.tvTime.visibility = View.GONE
            //关闭所有动画
            binding.ivBg.visibility = View.INVISIBLE
            binding.ivIconDesc.visibility = View.INVISIBLE
            binding.ivBgLottie.visibility = View.INVISIBLE
            binding.ivBgYellow.visibility = View.INVISIBLE
            binding.ivOne.clearAnimation()
            binding.ivTwo.clearAnimation()
            binding.ivThree.clearAnimation()
            startRotateAnim(binding.ivTwo)
        }
        // Mirror of the left-card case: the right card moves left and the middle card moves right
        // before spinning.
        binding.ivThree.setOnClickListener {
            sencond = -1
            binding.tvTime.visibility = View.GONE
            //关闭所有动画
            binding.ivBg.visibility = View.INVISIBLE
            binding.ivBgYellow.visibility = View.INVISIBLE
            binding.ivIconDesc.visibility = View.INVISIBLE
            binding.ivBgLottie.visibility = View.INVISIBLE
            binding.ivOne.clearAnimation()
            binding.ivTwo.clearAnimation()
            binding.ivThree.clearAnimation()
            startTranslateAnim(binding.ivThree, -1.1f)
            startTranslateAnim(binding.ivTwo, 1.1f, Runnable {
                startRotateAnim(binding.ivTwo)
            })
        }
        // Releases the guide player and logs the click, then posts event 20045 carrying
        // STEP_GUIDE_SELECT's type; the event is posted before the dialog closes.
        binding.flStepChange.setOnClickListener {
            HomeMediaPlayer.getInstance().releaseGuide2Player()
            TrackingCategory.onHomepageEvent("step6_2_RedPacket_Click")
            HomeMediaPlayerManager.getInstance().enterWheelClick()
            val eventMessage = EventMessage<Any>(20045)
            eventMessage.data = SendRewardType.STEP_GUIDE_SELECT.type
            EventBusUtils.post(eventMessage)
            dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun startCountdown() {
        binding.tvTime.text = sencond.toString() + "秒后将自动为你选择"
        sencond--
        BaseViewModel.getInstance().delayTime(1000, Runnable {
            // A card tap during the wait has set -1, and the countdown stops here instead of
            // showing a stale number or tapping a second time.
            if (sencond == -1)return@Runnable
            if (sencond > 0) {
                startCountdown()
            } else {
                binding.tvTime.visibility = View.GONE
                binding.ivTwo.performClick()
            }
        })
    }

    /**
     * Each round scales ivTwo over one second, and when it ends starts the side cards in the
     * opposite direction and recurses with the flipped range. For example, (0.85, 1.0) grows
     * ivTwo, then shrinks it with (1.0, 0.85) while the sides grow from 0.85 to 1.0.
     */
    private fun pulseCards(fromValue: Float, toValue: Float) {
        startScaleAnim(binding.ivTwo, fromValue, toValue, Runnable {
            startScaleAnim(binding.ivOne,
                if (fromValue != 1F) 0.85F else 1F,
                if (toValue != 0.85F) 1F else 0.85F)
            startScaleAnim(binding.ivThree,
                if (fromValue != 1F) 0.85F else 1F,
                if (toValue != 0.85F) 1F else 0.85F)
            pulseCards(
                if (fromValue == 1F) 0.85F else 1F,
                if (toValue == 0.85F) 1F else 0.85F)
        })
    }


    /**
     * Scales both axes about the view's centre, linearly over one second. fillAfter keeps the end
     * size so the next pulse starts where this one stopped. endRunnable is how pulseCards chains
     * rounds; a null view starts nothing, so it never runs.
     */
    private fun startScaleAnim(v: View?, fromValue: Float, toValue: Float, endRunnable: Runnable? = null) {
        val animationSet = AnimationSet(true)
        val animation =
            ScaleAnimation(fromValue, toValue, fromValue, toValue, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animation.interpolator = LinearInterpolator()
        animation.duration = 1000
        animation.fillAfter = true
        animation.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                endRunnable?.run()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        animationSet.addAnimation(animation)
        v?.startAnimation(animationSet)
    }


    /**
     * Shifts the view horizontally by toXDelta times its own width over 500 ms, with no vertical
     * move; 1.1 means 110% of the width to the right and -1.1 the same distance left. The listener
     * sits on the set, so endRunnable fires when the set finishes.
     */
    private fun startTranslateAnim(v: View?, toXDelta: Float, endRunnable: Runnable? = null) {
        val animationSet = AnimationSet(true)
        val xTranslateAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0F,
            Animation.RELATIVE_TO_SELF,
            toXDelta,
            Animation.RELATIVE_TO_SELF,
            0F,
            Animation.RELATIVE_TO_SELF, 0F
        )
        animationSet.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                endRunnable?.run()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        xTranslateAnim.duration = 500
        xTranslateAnim.fillAfter = true
        animationSet.addAnimation(xTranslateAnim)
        v?.startAnimation(animationSet)
    }


    /**
     * The work is posted to the view's queue. Every card is disabled and made unclickable first,
     * so no further tap can start another spin; the middle card's image is swapped before the
     * single-run rotation, whose end triggers showResult.
     */
    private fun startRotateAnim(v: ImageView) {
        v.post(Runnable {
            binding.ivOne.isEnabled = false
            binding.ivTwo.isEnabled = false
            binding.ivThree.isEnabled = false
            binding.ivOne.isClickable = false
            binding.ivTwo.isClickable = false
            binding.ivThree.isClickable = false
            v.setImageResource(R.mipmap.icon_guide_red_packet_guang)
            val rotateAnimation: Animation = RotateWeekViewAnim()
            rotateAnimation.repeatCount = 0
            rotateAnimation.setAnimationListener(object : AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    showResult()
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
            v.startAnimation(rotateAnimation)
        })
    }


    private fun showResult() {

        // Plays the reveal GIF with both disk and memory caching turned off in Glide, so it is
        // loaded from the resource each time.
        Glide.with(mContext)
            .asGif()
            .load(R.mipmap.icon_guide_select_bg)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(binding.ivBgShow)
        // After 900 ms the GIF view is hidden and ivMiddle is shown and zoomed from 1x to 3x about
        // its centre in 400 ms.
        BaseViewModel.getInstance().delayTime(900, Runnable {
            binding.ivBgShow.visibility = View.GONE
            val scaleAnimation = ScaleAnimation(
                1f,
                3f,
                1f,
                3f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            scaleAnimation.interpolator = LinearInterpolator()
            scaleAnimation.duration = 400

            scaleAnimation.setAnimationListener(object : AnimationListener {
                // Once the zoom ends, ivMiddle is hidden and the result layout and hand animation
                // appear.
                override fun onAnimationEnd(animation: Animation?) {
                    binding.ivMiddle.visibility = View.GONE
                    binding.rlResult.visibility = View.VISIBLE
                    binding.lottieHand.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationStart(animation: Animation?) {
                }
            })
            binding.ivMiddle.visibility = View.VISIBLE
            binding.ivMiddle.startAnimation(scaleAnimation)

        })
    }

    fun startEnterAnim() {
    }

    override fun show(): Boolean {
        return super.show()
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Returns false here rather than the inherited value.
     */
    override fun isOutSideCancel(): Boolean {
        return false
    }
}
