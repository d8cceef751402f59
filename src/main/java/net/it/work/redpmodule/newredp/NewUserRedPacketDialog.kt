package net.it.work.redpmodule.newredp

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.daldania.withdraw.manager.WithdrawGoldCoin
import net.it.work.common.bean.HomeGuideInfo
import net.it.work.common.bean.RewardResult
import net.it.work.common.dialog.CommonBaseDialog
import net.it.work.common.utils.FormatUtils
import net.it.work.common.viewmodel.BaseViewModel
import net.it.work.redpmodule.R
import net.it.work.redpmodule.databinding.DialogNewRedPacketLayoutBinding
import net.it.work.redpmodule.newredp.view.NewRepPacketSuccessLayout
import net.it.work.redpmodule.newredp.view.StepChangeMoneyDialogLayout
import net.it.work.redpmodule.newredp.viewmodel.NewUserRedPacketViewModel

/**
 * The new user's red packet (guide steps 1 and 2): opening claims it from the server, the opened
 * packet reveals the amount, then today's steps offer their exchange into money, whose click goes
 * on to the WeChat login step.
 *
 * @param price the amount shown before opening; -1 (or any other price not above 0) shows the
 * server's amount, -2 marks the failure fallback
 */
class NewUserRedPacketDialog(context: Context?, price: Float) :
    CommonBaseDialog<DialogNewRedPacketLayoutBinding>(context, .9f, false) {
    /**
     * The dialog stands in for a claim that failed: failing again closes it. A first failure sets
     * it and leaves the packet to be opened once more.
     */
    var mIsFailBack = false

    private val viewModel = NewUserRedPacketViewModel()

    private val root = binding.root as ViewGroup

    init {
        if (price > 0) showPrice(price) else viewModel.getIsHasNewRedPacket(mContext, false) { if (it > 0) showPrice(it) }
        binding.ivOpen.setOnClickListener(this)
        binding.ivRedPacketClose.setOnClickListener(this)
        binding.tvClose.setOnClickListener(this)
    }

    override fun initContentView(): Int = R.layout.dialog_new_red_packet_layout

    private fun showPrice(price: Float) {
        binding.tvPrice.text = FormatUtils.getInstance().formatDouble(price.toDouble())
        binding.tvPriceLayout.visibility = View.VISIBLE
    }

    override fun onClick(v: View) {
        if (v != binding.ivOpen) return dismiss()
        binding.ivOpen.isEnabled = false
        viewModel.getIsHasNewRedPacket(mContext, true) { num ->
            when {
                num > 0 -> reveal(num)
                mIsFailBack -> dismiss()
                else -> {
                    mIsFailBack = true
                    binding.tvTitle.setText(R.string.guide_new_red_packet_retry)
                    binding.ivOpen.isEnabled = true
                }
            }
        }
    }

    private fun reveal(num: Float) {
        toGuideStep(2)
        binding.llData.visibility = View.GONE
        val success = NewRepPacketSuccessLayout(mContext)
        root.addView(success)
        success.mIsFinishAnim = {
            BaseViewModel.getInstance().delayTime(1500, Runnable {
                root.removeView(success)
                val stepChange = StepChangeMoneyDialogLayout(mContext)
                root.addView(stepChange)
                stepChange.startAnim(Runnable {
                    toGuideStep(3)
                    dismiss()
                    WithdrawGoldCoin.getInstance().showRewardSuccessDialog(mContext, RewardResult(21))
                })
            })
        }
        success.startAnim(num)
    }

    /**
     * Moves the new-user guide on to step type, never back.
     */
    private fun toGuideStep(type: Int) {
        val info = HomeGuideInfo().getData()
        if (info.type < type) {
            info.type = type
            info.addData()
        }
    }
}
