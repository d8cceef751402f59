/*
 * A layout that plays the red-packet reward reveal in stages. startAnim scales the packet in and
 * shows only the amount rounded down to whole tens, handing a RedPacketAnimListener this layout
 * and the amount. showIconTagValue is a separate public step: it pops up the remainder below ten
 * and flies it toward the price. startCoinUpAnim then counts the price up to the full amount,
 * reports it through mIsFinishAnim and briefly shows the lucky-box GIF.
 */
package net.it.work.redpmodule.newredp.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.daldania.fastcleaner.common.utils.CommonUtils

import net.it.work.common.utils.FormatUtils
import net.it.work.redpmodule.R
import net.it.work.redpmodule.databinding.NewRedPacketSuccessLayoutBinding

/**
 * Needs a non-null context, because init dereferences it with !! to read the app name and a null
 * context throws.
 */
class NewRepPacketSuccessLayout @SuppressLint("SetTextI18n") @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Internal, so other classes in the module, such as the GuangBg runnables, can reach the
     * banner views through it.
     */
    internal val binding: NewRedPacketSuccessLayoutBinding
    /**
     * Receives the full amount when the count-up ends. The default does nothing, so a caller must
     * assign it before then to hear about it.
     */
    var mIsFinishAnim: (Float) -> Unit = {}

    init {
        // Inflates with attachToParent set to true, so the inflated root becomes a child of this
        // LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.new_red_packet_success_layout, this, true)
        binding.tvName.text = "已发放到\n" + context!!.resources.getString(R.string.app_name) + "钱包"
    }

    private fun loadLuckyBox(){
        Glide.with(context)
            .asGif()
            .load(R.mipmap.lucky_box)
            .into(binding.lottieLuckyBox)
        // Hides the GIF view 1000 ms after loading starts, whether or not the GIF has played
        // through.
        binding.lottieLuckyBox.postDelayed(Runnable {
            binding.lottieLuckyBox.visibility = View.GONE
        },1000)
    }

    /**
     * Slides target in from two of its own widths to the left while fading it from transparent to
     * opaque over time ms. fillAfter keeps the final position and opacity. A null target starts
     * nothing, and endCallBack, which may be null, goes to RedPacketSlideEndListener.
     */
    internal fun playSlideAndFade(target: View?, endCallBack: Runnable? = null, time: Long = 500) {
        val set = AnimationSet(true)
        val translateAnimation =
            TranslateAnimation(Animation.RELATIVE_TO_SELF, -2f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f)

        set.setAnimationListener(RedPacketSlideEndListener(endCallBack))
        translateAnimation.duration = time
        set.fillAfter = true
        set.addAnimation(translateAnimation)
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = time
        set.fillAfter = true
        set.addAnimation(alphaAnimation)
        target?.startAnimation(set)
    }


    fun startAnim(price: Float?) {
        // A null price counts as 0.0. For example, 23.5 gives fd 3.5 and basePrice 20.0. Kotlin's
        // % keeps the sign of the dividend, so -3.0 gives fd -3.0 and basePrice 0.0.
        val d = price?.toDouble() ?: 0.0
        // Only the whole tens are shown first; the remainder is added later by the coin animation
        var fd = d % 10
        val basePrice = d - fd
        binding.tvPrice.text = CommonUtils.formatDoubleDown(basePrice).toString()
        // Grows the packet from half size about its centre. The listener receives both the double
        // d and the original price, which may be null.
        val scaleAnimation = ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.interpolator = LinearInterpolator()
        scaleAnimation.duration = 500
        scaleAnimation.setAnimationListener(RedPacketAnimListener(this,d,price))
        binding.rlRedPacket.startAnimation(scaleAnimation)
        playSlideAndFade(binding.ivIconDesc)
        playSlideAndFade(binding.llDesc)
        binding.ivBgLottie.playAnimation()
    }


    fun showIconTagValue(value: Float?){

        // Shows only the part below ten, so 23.5 gives the remainder 3.5 and a null value gives 0.
        binding.ivIconTag.text = FormatUtils.getInstance().formatDouble(((value ?: 0f) % 10).toDouble())
        binding.ivIconTag.visibility = View.VISIBLE
        // Pops the tag up from zero size about its centre, then chains the fly-away animation with
        // the same value.
        val scaleAnimation = ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.interpolator = LinearInterpolator()
        scaleAnimation.duration = 500
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                playCoinFlyAnim(binding.ivIconTag,value)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        binding.ivIconTag.startAnimation(scaleAnimation)
    }

    private fun playCoinFlyAnim(iconTag: View?,value: Float?){
        val set = AnimationSet(true)
        val translateAnimation =
            TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1.5f)
        translateAnimation.duration = 500

        set.fillAfter = true

        val s = ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        s.interpolator = LinearInterpolator()
        s.duration = 500
        s.fillAfter = true
        set.addAnimation(s)
        set.addAnimation(translateAnimation)
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                startCoinUpAnim(value)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        iconTag?.startAnimation(set)
    }

    fun startCoinUpAnim(price: Float?){
        // The arithmetic here is in Float. For example, 23.5 gives basePrice 20.0, so the animator
        // runs from 20.0 to 23.5 over 500 ms, starting at the tens that startAnim already showed.
        val d = price ?: 0f
        var fd = d % 10
        val basePrice = d - fd
        val animator = ValueAnimator.ofFloat(basePrice, d)
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator?) {
                try {
                    // Formats each frame rounded down. If the parse or format fails, the exception
                    // is swallowed and the previous text stays.
                    binding.tvPrice.text = CommonUtils.formatDoubleDown(animation!!.animatedValue.toString().toDouble()).toString()
                } catch (e: Exception) {
                }
            }
        })
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator?) {

            }

            override fun onAnimationEnd(animator: Animator?) {
                try {
                    // Writes the exact end amount before reporting it, then shows the lucky-box
                    // GIF.
                    binding.tvPrice.text = CommonUtils.formatDoubleDown(d.toDouble())
                } catch (e: Exception) {
                }

                mIsFinishAnim(d)
                loadLuckyBox()
            }

            override fun onAnimationCancel(animator: Animator?) {

            }

            override fun onAnimationRepeat(animator: Animator?) {

            }
        }
        )
        animator.duration = 500
        animator.start()
    }
}
