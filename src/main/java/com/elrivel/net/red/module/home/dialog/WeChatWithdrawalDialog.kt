/*
 * A full-screen dialog prompting the user to withdraw: it shows a coin balance with its yuan
 * equivalent and a withdrawal amount, and labels the button by WeChat login state. The withdraw
 * button and the card both log a click, open the wallet and close the dialog. Closing by any other
 * route through dismiss posts two event-bus messages. Both close paths release the audio started
 * in onCreate.
 */
package com.elrivel.net.red.module.home.dialog

import a.com.happy.step.R

import android.annotation.SuppressLint
import android.content.Context

import com.daldania.basecommon.model.EventMessage
import com.daldania.basecommon.utils.EventBusUtils
import com.daldania.fastcleaner.common.tracking.TrackingCategory
import com.daldania.fastcleaner.databinding.WeChatWithdrawalDialogBinding
import com.daldania.travel.manager.UmLoginManager

import net.it.work.common.bean.HomeStepInfo
import net.it.work.common.dialog.CommonBaseMatchDialog
import net.it.work.common.router.ARouterUtils
import net.it.work.common.sjifjskd.HomeMediaPlayer
import net.it.work.common.utils.FormatUtils

@SuppressLint("SetTextI18n")
class WeChatWithdrawalDialog(context: Context?) :
    CommonBaseMatchDialog<WeChatWithdrawalDialogBinding>(context) {

    /**
     * Set before dismiss runs so that closing via withdraw skips the event posts in dismiss.
     */
    private var withdrawClicked = false

    init {
        binding.tvWeChatWithDraw.text = if (UmLoginManager.instance.isWeChatLogin) {
            "立即提现"
        } else {
            "微信登录提现"
        }


        binding.ivCloseDialog.setOnClickListener {
            dismiss()
        }

        binding.tvWeChatWithDraw.setOnClickListener {
            withdrawClicked = true
            TrackingCategory.onHomeEvent("CashPupupBtnClick")
            ARouterUtils.navWallet(context, "homepage")
            dismiss()
        }

        // Tapping anywhere on the card behaves like the withdraw button
        binding.rlViewGroup.setOnClickListener {
            binding.tvWeChatWithDraw.performClick()
        }

        val data = HomeStepInfo().data

        // Coins convert at 10000 per yuan, so an integral of 25000 shows as 25000≈ followed by
        // formatDouble(2.5) and 元.
        binding.tvCoinNum.text =
            "${data.integral}≈${FormatUtils.instance.formatDouble(data.integral / 10000.0)}元"

        binding.tvPrice.text = FormatUtils.instance.formatDouble(data.withdrawal_amount)+"元"
    }

    override fun dismiss() {
        super.dismiss()
        HomeMediaPlayer.getInstance().releaseHomeWithdrawal()
        if (!withdrawClicked){
            EventBusUtils.post(EventMessage<Any>(20012))
            EventBusUtils.post(EventMessage<Any>(20023))
        }
    }

    /**
     * Closes without checking withdrawClicked, so no event-bus messages are posted, unlike
     * dismiss.
     */
    fun dismissDialog(){
        HomeMediaPlayer.getInstance().releaseHomeWithdrawal()
        super.dismiss()
    }

    override fun onCreate() {
        super.onCreate()


        // Playback started here is released by both dismiss and dismissDialog.
        HomeMediaPlayer.getInstance().homeWithdrawal()

        TrackingCategory.onHomeEvent("CashPupupShow")
    }

    override fun initContentView(): Int = R.layout.we_chat_withdrawal_dialog

}
