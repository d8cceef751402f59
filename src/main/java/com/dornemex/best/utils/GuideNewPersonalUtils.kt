/*
 * Coordinates the new-user guide popups on the home screen through one shared instance that holds
 * the new-user and big red packet dialogs it has shown. toHomeInvokeDialog waits 500 ms, stops if
 * the splash screen is on top, then checkAndShowGuide reads the upgrade flag, the stored guide
 * version and HomeGuideInfo to decide between running the caller's callback and handleGuideInfo.
 * handleGuideInfo picks one guide step and shows a dialog, sends an event, or falls back to the
 * callback. Before WithdrawGoldCoin shows one of its dialogs, the locally held dialogs are
 * dismissed first.
 */
package com.dornemex.best.utils

import android.content.Context
import com.daldania.basecommon.model.EventMessage
import com.daldania.basecommon.utils.EventBusUtils
import com.daldania.basecommon.utils.MMKVUtil
import com.daldania.fastcleaner.common.constants.MMKVConstants
import com.daldania.fastcleaner.common.helper.EventBinder
import com.daldania.fastcleaner.common.utils.CommonUtils
import com.daldania.withdraw.manager.WithdrawGoldCoin
import net.it.work.common.bean.HomeGuideInfo
import net.it.work.common.bean.RewardResult
import net.it.work.common.utils.CommonStepUtils
import net.it.work.common.viewmodel.BaseViewModel
import net.it.work.redpmodule.newredp.GuideBigRedPacketDialog
import net.it.work.redpmodule.newredp.NewUserRedPacketDialog

class GuideNewPersonalUtils {
    /**
     * 弹出 新人开福利 dialog
     */
    private var newUserDialog: NewUserRedPacketDialog? = null

    private var bigRedPacketDialog: GuideBigRedPacketDialog? = null

    private var guideEnabled = true

    // 用静态内部类创建单例
    object SingletonHolder {
        /**
         * The holder object is initialized on first access, so the single instance is created
         * lazily and only once.
         */
        val instance = GuideNewPersonalUtils()
    }

    companion object {
        fun getInstance() = SingletonHolder.instance
    }

    fun showConfirmInfoDialog(context: Context?) {
        dismissDialogs()
        WithdrawGoldCoin.getInstance().showConfirmInfoDialog(context)
    }

    fun showGuideBigRewardDialog(context: Context?) {
        val homeGuideInfo = HomeGuideInfo().getData()
        if (homeGuideInfo.isRedPacketSelect) {
            // A new dialog is built only when none exists or the old one is hidden, so calls while
            // it is visible do nothing.
            if (bigRedPacketDialog == null || !bigRedPacketDialog!!.isShowing) {
                if (bigRedPacketDialog != null) bigRedPacketDialog!!.dismiss()
                WithdrawGoldCoin.getInstance().dismissGuiderDialog()
                bigRedPacketDialog = GuideBigRedPacketDialog(context)
                bigRedPacketDialog?.show()
            }
        }
    }

    /**
     * 获取新用户开福利
     *
     * @param price -2 表示失败回退
     */
    fun showNewUserDialog(context: Context?, price: Float) {
        if (newUserDialog == null || !newUserDialog!!.isShowing) {
            if (newUserDialog != null) newUserDialog!!.dismiss()
            newUserDialog = NewUserRedPacketDialog(context, price)
            // Only -2 sets fail-back mode; handleGuideInfo passes -1, which leaves mIsFailBack
            // untouched.
            if (price == -2f && newUserDialog != null) {
                newUserDialog!!.mIsFailBack = true
            }
            newUserDialog?.show()
        }
    }

    /**
     * 回到首页执行指引
     */
    fun toHomeInvokeDialog(context: Context?, checkExecuted: Runnable? = null, normal: Boolean = false) {
        BaseViewModel.getInstance().delayTime(500) {
            // When the splash is on top, nothing runs, not even checkExecuted.
            if (CommonUtils.isTopSplash()) return@delayTime

            checkAndShowGuide(checkExecuted, context, normal)
        }
    }

    private fun checkAndShowGuide(checkExecuted: Runnable?, context: Context?, normal: Boolean = false) {
        val isUpgradeUser =
            MMKVUtil.get(MMKVConstants.MMKV_IS_UPGRADE_USER, false)
        val guideVersion =
            MMKVUtil.get(MMKVConstants.MMKV_GUIDE_VERSION, 0)
        val currentVersion = CommonUtils.getVersionCode()
        val homeGuideInfo = HomeGuideInfo().getData()
        // Non-upgrade users, or users whose stored guide version is at least 200, check only
        // whether the guide is finished. Upgraded users with a lower stored version first check
        // whether the new red packet was already taken. With normal false and the guide
        // unfinished, neither the guide nor the callback runs.
        if (!isUpgradeUser || guideVersion >= 200) {
            if (homeGuideInfo.isFinishNewPersonalGuide) {
                checkExecuted?.run()
            } else {
                if (normal) handleGuideInfo(homeGuideInfo, context, checkExecuted)
            }
        } else {
            // 已经领取新人奖励。但是没有走完流程
            if (CommonStepUtils.getInstance().getIsGetNewRedPacket()) {
                checkExecuted?.run()
            } else {
                if (homeGuideInfo.isFinishNewPersonalGuide) {
                    checkExecuted?.run()
                } else {
                    if (normal) handleGuideInfo(homeGuideInfo, context, checkExecuted)
                }
            }
        }
        // Written on every pass, so if the version code is, say, 210, later calls take the first
        // branch even for upgraded users.
        MMKVUtil.set(MMKVConstants.MMKV_GUIDE_VERSION, currentVersion)
    }

    private fun handleGuideInfo(
        homeGuideInfo: HomeGuideInfo,
        context: Context?,
        checkExecuted: Runnable?,
        normal: Boolean = false
    ) {
        // Branch order sets priority: if isLuckyBest and isRedPacketSelect are both true, only
        // event 20052 is sent.
        when {
            homeGuideInfo.isNewPersonalRedPacketDialog || homeGuideInfo.isStepChangeMoneyDialog -> {
                showNewUserDialog(context, -1f)
            }
            homeGuideInfo.isWeChatLoginDialog -> {

                //微信登录
                dismissDialogs()
                WithdrawGoldCoin.getInstance().showRewardSuccessDialog(
                    context,
                    RewardResult(RewardResult.REWARD_STEP_CONVERSION)
                )
            }
            homeGuideInfo.isLuckyBest -> {
                EventBinder.getInstance().navEvent(EventMessage(20052))
            }
            homeGuideInfo.isRedPacketSelect -> {
                EventBusUtils.post(EventMessage(20051))
            }
            homeGuideInfo.isRedPacketDouble -> {
                dismissDialogs()
                WithdrawGoldCoin.getInstance().showRewardSuccessDialog(
                    context,
                    RewardResult(RewardResult.REWARD_FLIP_POKER)
                )
            }
            else -> {
                // The callback runs here only when no guide flag is set.
                checkExecuted?.run()
            }
        }
    }

    /**
     * References are kept after dismissing; the show methods replace them because isShowing is
     * then false.
     */
    private fun dismissDialogs() {
        bigRedPacketDialog?.dismiss()
        newUserDialog?.dismiss()
    }
}
