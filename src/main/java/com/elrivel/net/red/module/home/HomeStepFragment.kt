/*
 * Drives the home screen of a step-reward app: home info, a daily rank list, a tap-to-fill
 * countdown red packet, and a chain of reward dialogs. refreshHomeData asks the activity-scoped
 * HomeViewModel for home info. The result comes back through mBlockHomeInfo to
 * HomeStepInfoObserver, which stores homeStepInfo and pushes it into the child views. Lifecycle
 * callbacks and event-bus codes decide when to refresh and when to start the dialog chain
 * startDialog, then showNewUserRedPacket, then onRewardClick. Mutable flags such as clickIndex,
 * isClickOK and isRewardClickDone, plus global flags in CommonConfig and CommonStepUtils, carry
 * state between these paths.
 */
package com.elrivel.net.red.module.home

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.elrivel.net.red.module.home.dialog.WeChatWithdrawalDialog
import com.elrivel.net.red.module.home.viewmodel.HomeViewModel
import com.daldania.basecommon.model.EventMessage
import com.daldania.basecommon.utils.BaseCommonUtil
import com.daldania.basecommon.utils.EventBusUtils
import com.daldania.basecommon.utils.MMKVUtil
import com.daldania.basecommon.utils.ScreenUtils
import com.daldania.fastcleaner.R
import com.daldania.fastcleaner.common.CommonConfig
import com.daldania.fastcleaner.common.base.DataBindingFragment
import com.daldania.fastcleaner.common.constants.MMKVConstants
import com.daldania.fastcleaner.common.manager.MyPowerManager
import com.daldania.fastcleaner.common.manager.StartInfoManager
import com.daldania.fastcleaner.common.tracking.TrackingCategory
import com.daldania.fastcleaner.databinding.HomeStepFragmentBinding
import com.daldania.lock.utils.SystemHelper
import net.it.work.common.bean.HomeStepInfo
import net.it.work.common.bean.SendRewardType
import net.it.work.common.bean.SysInfo
import net.it.work.common.extension.showToast
import net.it.work.common.sjifjskd.HomeMediaPlayer
import net.it.work.common.utils.CommonStepUtils
import net.it.work.common.utils.ContextUtils
import net.it.work.common.utils.FastClickUtils
import net.it.work.redpmodule.coin.viewmodel.CoinRedPacketViewModel
import net.it.work.redpmodule.countdownred.viewmodel.CountDownRedPacketViewModel
import net.it.work.redpmodule.newredp.NewUserRedPacketDialog
import net.it.work.redpmodule.newredp.viewmodel.NewUserRedPacketViewModel
import net.it.work.redpmodule.sign.SignSendRewardDialog
import net.it.work.redpmodule.sign.viewmodel.SignViewModel
import net.it.work.stepmodule.StepManageUtils

class HomeStepFragment : DataBindingFragment<HomeStepFragmentBinding>() {
    /**
     * Latest non-null home info, set only by HomeStepInfoObserver; it stays null until the first
     * delivery, and startDialog and showWeChatWithdrawalDialog both check for that.
     */
    var homeStepInfo: HomeStepInfo? = null

    // 系统配置是否已经加载
    private var isSysInfoLoaded = false

    // 第一次加载是否成功
    private var isFirstLoadSuccess = false

    // 微信提现弹窗
    private var weChatWithdrawalDialog: WeChatWithdrawalDialog? = null

    // 新人红包弹窗
    var newUserRedPacketDialog : NewUserRedPacketDialog? = null

    // 上次触发时间
    private var lastRefreshTime = 0L
    
    // 触发频率限制（60秒）
    private val refreshIntervalMs = 60 * 1000

    /**
     * False means a reward click is pending until home info arrives. The observer calls
     * onRewardClick on each delivery while this stays false, and onRewardClick sets it back to
     * true only after passing its fast-click and 60-second checks.
     */
    private var isRewardClickDone = true

    /**
     * True until startDialog runs; the lambda given to layoutCircleProgress in onViewCreated reads
     * it each time it is called, so that view always sees the current value.
     */
    private var isOutEnter : Boolean = true

    /**
     * activityViewModels shares one instance with the host activity, while the viewModels
     * delegates below give this fragment its own instances.
     */
    private val homeViewModel by activityViewModels<HomeViewModel>()
    private val newUserRedPacketViewModel by viewModels<NewUserRedPacketViewModel>()
    private val countDownRedPacketViewModel by viewModels<CountDownRedPacketViewModel>()
    private val coinRedPacketViewModel by viewModels<CoinRedPacketViewModel>()
    private val signViewModel by viewModels<SignViewModel>()
    // 防止快速点击：新人弹窗
    internal val fastClickUtilsForNewUser: FastClickUtils by lazy { FastClickUtils() }
    // 防止快速点击：奖励弹窗
    private val fastClickUtilsForReward: FastClickUtils by lazy { FastClickUtils() }
    // 防止快速点击：微信提现
    private val fastClickUtilsForWithdraw: FastClickUtils by lazy { FastClickUtils() }

    override fun initContentViewRes(): Int {
        return R.layout.home_step_fragment
    }

    /**
     * A null result and an empty list both hide the rank view. A non-empty list fills it, and head
     * data is set here only if home info is already loaded; otherwise the observer sets it later.
     */
    private fun loadHomeRankInfo() {
        homeViewModel.getHomeRankInfo(context) {
            it?.let {
                binding.homeStepTodayRank.visibility =
                    if (it.isEmpty()) View.GONE else View.VISIBLE
                if (it.isNotEmpty()) {
                    binding.homeStepTodayRank.setData(it)

                    homeStepInfo?.let { info ->
                        binding.homeStepTodayRank.setHeadData(info)
                    }
                }
            } ?: run {
                binding.homeStepTodayRank.visibility = View.GONE
            }
        }
    }

    // 监听事件
    private fun bindListeners() {
        // Pull-to-refresh goes through the same refreshHomeData path used by lifecycle callbacks
        // and events.
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                if (!isAdded) return
                refreshHomeData()
            }
        })

        // post defers the wiring until the view's message queue runs it, by which time the
        // fragment may be detached, hence the isAdded check.
        binding.layoutCircleProgress.post {
            if (!isAdded) return@post

            binding.layoutCircleProgress.setViewModel(
                homeViewModel, coinRedPacketViewModel
            )
        }

        // Clears the global flag that keeps a second reward dialog from opening on the same
        // completed round.
        CommonConfig.isSignSendRewardDialogShow = false
        binding.rlCountDownRedPacket.setOnClickListener {
            // While the countdown is still locked, a tap only shows a toast built from
            // redPacketRemainText and does not count toward progress.
            if (isRedPacketLocked) {
                "红包还有${redPacketRemainText}就可以领了~ 请稍后重试".showToast()
                return@setOnClickListener
            }
            // The fast-click check only gates the hand and packet animations; every tap, fast or
            // not, still reaches clickIndex++ below.
            if (!FastClickUtils.getInstance().isFastClick(binding.rlCountDownRedPacket)) {
                binding.lottieHand.visibility = View.VISIBLE
                binding.lottieHand.setAnimation("hand/data2.json")
                binding.lottieHand.repeatCount = ObjectAnimator.INFINITE
                binding.lottieHand.playAnimation()
                binding.lottieRedPacket.playAnimation()
            }
            TrackingCategory.onHomeEvent("TimeRedPacketClick")
            HomeMediaPlayer.getInstance().homeRedPacketClick()
            binding.tvCountDown.visibility = View.GONE
            clickIndex++
            if (clickIndex == 1) {
                // On the first tap, a round already completed within the 2-second reset window
                // skips the automatic fill.
                if (isClickOK) {
                    return@setOnClickListener
                }
                CommonConfig.isSignSendRewardDialogShow = false
                // After 1.5 s, if the screen is on, the app is in the foreground and
                // isSystemLockOpen holds, an animator drives clickIndex from its current value to
                // 5 over one second. For example, one tap gives 1, 2, 3, 4, 5, and the value 5
                // reaches the 125 threshold in updateRedPacketProgress.
                binding.rlCountDownRedPacket.postDelayed({
                    if ((MyPowerManager.getInstance().isScreenOn && SystemHelper.isRunningForeground(
                            BaseCommonUtil.getApp()
                        ) && MyPowerManager.getInstance().isSystemLockOpen)
                    ) {
                        if (!CommonConfig.isSignSendRewardDialogShow) {
                            val valueAnimator = ValueAnimator.ofInt(clickIndex, 5)
                            valueAnimator.duration = 1000
                            valueAnimator.addUpdateListener {
                                // The condition is checked again on every animation frame; a
                                // failing frame is skipped, but the animator keeps running to the
                                // end.
                                if ((!MyPowerManager.getInstance().isScreenOn || !SystemHelper.isRunningForeground(
                                        BaseCommonUtil.getApp()
                                    ) || !MyPowerManager.getInstance().isSystemLockOpen)
                                ) {
                                    return@addUpdateListener
                                }
                                clickIndex = it.animatedValue as Int
                                HomeMediaPlayer.getInstance().homeRedPacketClick()
                                updateRedPacketProgress(true)
                            }
                            valueAnimator.start()
                        }
                    }
                }, 1500)
            }
            // The manual path passes false, so a completed round always shows the reward dialog,
            // whatever the global flag says.
            updateRedPacketProgress(false)
        }

        getHomeViewModel().mBlockHomeInfo.observe(viewLifecycleOwner, HomeStepInfoObserver(this))
    }

    // 更新连点红包进度
    private fun updateRedPacketProgress(isAuto : Boolean) {
        // Each tap is worth 25. Four taps fill the bar to 100, and the fifth gives 125 and
        // completes the round; the bar itself is clamped at 100.
        val progress = clickIndex * 25f
        if (progress > 100) {
            binding.pbRedPacket.setProgress(100f)
        } else {
            binding.pbRedPacket.setProgress(progress)
        }
        if (progress >= 125) {
            // isClickOK blocks a second reward while the round is completing, until the delayed
            // reset below clears it.
            if (isClickOK) {
                return
            }
            isClickOK = true
            clickIndex = 0
            binding.pbRedPacket.setProgress(0f)
            binding.tvCountDown.text = "连点红包"
            binding.lottieHand.cancelAnimation()
            binding.lottieHand.visibility = View.GONE
            binding.tvCountDown.visibility = View.VISIBLE
            // Two seconds later the round fully resets, so the packet can be tapped again.
            binding.lottieHand.postDelayed({
                isClickOK = false
                clickIndex = 0
                binding.pbRedPacket.setProgress(0f)
                binding.tvCountDown.text = "连点红包"
                binding.tvCountDown.visibility = View.VISIBLE
            }, 2000)
            binding.lottieHand.playAnimation()
            // 数据统计
            TrackingCategory.onHomeEvent("TimeRedPacketClickDone")
            // 显示奖励
            if (isAuto) {
                if (!CommonConfig.isSignSendRewardDialogShow) {
                    CommonConfig.isSignSendRewardDialogShow = true
                    val signSendRewardDialog = SignSendRewardDialog(
                        context,
                        0,
                        SendRewardType.home_count_down_red_packet.type
                    )
                    signSendRewardDialog.show()
                }
            } else {
                CommonConfig.isSignSendRewardDialogShow = true
                val signSendRewardDialog = SignSendRewardDialog(
                    context,
                    0,
                    SendRewardType.home_count_down_red_packet.type
                )
                signSendRewardDialog.show()
            }
        }
    }

    /**
     * Tap count for the current round; it is written by the click handler and the animator, and
     * reset to 0 on completion.
     */
    var clickIndex = 0

    /**
     * True from completion until the 2-second reset, which keeps the reward from firing twice.
     */
    var isClickOK = false

    /**
     * Set by the countdown callbacks in loadCountDownRedPacket; while true, taps only show a
     * toast.
     */
    var isRedPacketLocked = false
    var redPacketRemainText = ""
    /**
     * Skipped entirely for users for whom CommonConfig.isNature() is true. The packet is visible
     * only when duration >= 0 and the red module is enabled, but the state below still updates
     * when the view is hidden. expire_time is multiplied by 1000, so 30 becomes 30000 ms.
     */
    private fun loadCountDownRedPacket() {
        if (CommonConfig.isNature()) {
            return
        }
        countDownRedPacketViewModel.getCountDownRedPacketInfo(context) {
            if (it != null) {
                binding.rlCountDownRedPacket.visibility =
                    if (it.duration >= 0 && StepManageUtils.getInstance().isShowRedModule) View.VISIBLE else View.GONE
                if (it.duration >= 0) {
                    binding.tvCountDown.visibility = View.VISIBLE
                    isClickOK = false
                    if (it.expire_time != 0) {
                        // The first callback unlocks the packet and restores the tap label. The
                        // second locks it, shows tip1 and keeps tip2 for the toast in the click
                        // handler.
                        homeViewModel.startGetRewardCountDown(it.expire_time * 1000L, {
                            isRedPacketLocked = false
                            binding.lottieHand.playAnimation()
                            binding.lottieHand.visibility = View.VISIBLE
                            binding.tvCountDown.text = "连点红包"
                            binding.pbRedPacket.setProgress(0f)
                        }, { tip1, tip2 ->
                            isRedPacketLocked = true
                            binding.tvCountDown.text = tip1
                            redPacketRemainText = tip2
                            binding.pbRedPacket.setProgress(0f)
                        })
                    } else {
                        isRedPacketLocked = false
                        binding.lottieHand.playAnimation()
                        binding.lottieHand.visibility = View.VISIBLE
                        binding.tvCountDown.text = "连点红包"
                        binding.pbRedPacket.setProgress(0f)
                    }
                }
            } else {
                binding.rlCountDownRedPacket.visibility = View.GONE
            }
        }
    }

    /**
     * The 10-second delayed finishRefresh is a fallback; the observer normally ends the refresh as
     * soon as data arrives. Home info comes back asynchronously through mBlockHomeInfo, not as a
     * return value.
     */
    private fun refreshHomeData() {
        if (!isAdded) return
        homeViewModel.delayTime(10 * 1000L) {
            binding.refreshLayout.finishRefresh(true)
        }
        // 加载个人信息
        getHomeViewModel().getHomeInfo(context)
        loadHomeRankInfo()
        // 判断步数系统配置文件 是否加载 没有加载加载一次
        if (!isSysInfoLoaded) {
            val sysInfo = SysInfo()
            if (sysInfo.getData().getCoinMaxNum() < 0) {
                getHomeViewModel().getSysAppConfig(context, false, null)
                return
            }
        }
        isSysInfoLoaded = true
    }

    private var isFirstShow = true

    /**
     * Runs when a transaction shows or hides this fragment. The first show skips the refresh
     * because onViewCreated already did one, and the first shown-event also skips startDialog
     * through isInitialShow.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        try {
            if (!isAdded) return
            if (!hidden) {
                binding.layoutCircleProgress.refreshAd()
                isShowing = true
                CommonStepUtils.getInstance().mIsShowHomeDialog = true
                TrackingCategory.onHomepageEvent("HomePageShow")
                if (CommonConfig.isNature()) {
                    TrackingCategory.onHomepageEvent("BtypeHomePageShow")
                }
                if (isFirstShow) {
                    isFirstShow = false
                } else {
                    refreshHomeData()
                }
                EventBusUtils.post(EventMessage<Any>(20026))
                binding.homeStepRecommendLayout.notifyData()
                if (!isInitialShow) {
                    if (!CommonStepUtils.getInstance().mIsOutEnter) {
                        CommonStepUtils.getInstance().mIsOutEnter = false
                        startDialog()
                    }
                }
                isInitialShow = false
            } else {
                isShowing = false
                CommonStepUtils.getInstance().mIsShowHomeDialog = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This line is past the try block, so it runs on both show and hide, including after a
        // caught exception, but not after the early return when the fragment is not added.
        binding.ivCountDownTag.visibility =
            if (StartInfoManager.getInstance().startInfo.isStartPlayVideoShow) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Codes are first matched against the if-chain. Every event, handled or not, is then passed to
     * layoutCircleProgress, and finally the when block handles a second set of codes.
     */
    override fun onReceiveEvent(event: EventMessage<*>?) {
        super.onReceiveEvent(event)
        if (!isAdded) return
        if (event?.code == 20048) {
            binding.homeStepGridFunLayout.setData()
        }else if(event?.code == 20002) {
            loadCountDownRedPacket()
        }else if (event?.code == 20008) {
            binding.layoutCircleProgress.getStepRewardSplash(activity)
        } else if (event?.code == 20029) {
            showSignTaskDialog(event)
        } else if (event?.code == 20009) {
            showWeChatWithdrawalDialog()
        } else if (event?.code == 20010) {
            binding.layoutCircleProgress.getStepRewardSplash(activity)
        } else if (event?.code == 20011) {
            showWeChatWithdrawalDialog()
        } else if (event?.code == 300002) {
            refreshHomeData()
        }

        binding.layoutCircleProgress.onReceiveEvent(event)

        when (event?.code) {
            20003 -> {
                // Stores the current time in epoch seconds. It then adds the config's
                // walk_exchange_count to the saved home info count (for example 3 + 2 = 5),
                // persists it with addData and refreshes.
                MMKVUtil.set(MMKVConstants.MMKV_HOME_STEP_GET_REWARD_INTERVAL, (System.currentTimeMillis() / 1000).toInt())
                //积分成功兑换 ,步数数量变化
                val info = HomeStepInfo().getData()
                val sysInfo = SysInfo().getData()
                info.walk_exchange_count =
                    info.walk_exchange_count + sysInfo.walk_exchange_count
                info.addData()
                refreshHomeData()
            }
            20005 -> {
                refreshHomeData()
            }

            20007 -> {
                ContextUtils.getInstance().activityIsNotFinish(context) {
                }
            }
        }
    }

    private var isFirstResume = true
    private var isDelayFinished = true
    /**
     * A fast-click check on statusBar drops a resume that follows too closely after the last one,
     * and that early return also skips clearing mIsBackGroundEnter.
     */
    override fun onResume() {
        super.onResume()
        if (FastClickUtils.getInstance().isFastClick(binding.statusBar)) {
            return
        }
        if (isAdded) {
            // Coming back from the background while the home tab is current restarts the dialog
            // chain.
            if (CommonStepUtils.getInstance().mIsBackGroundEnter) {
                if (CommonStepUtils.getInstance().mIsHomeTab) {
                    startDialog()
                }
            }
            binding.homeStepRecommendLayout.notifyData()
            binding.layoutCircleProgress.onResume()
        }
        CommonStepUtils.getInstance().mIsBackGroundEnter = false

        homeViewModel.delayTime(2000){
            isFirstLoadSuccess = true
        }
        // The first resume only clears isFirstResume; onViewCreated has already loaded the data.
        if (!isFirstResume) {
            // 每次onResume更新次你基本信息
            if (isShowing && isDelayFinished) {
                // isDelayFinished keeps delayed fetches from piling up. In this branch
                // isFirstResume is false, so the delay resolves to 1000 ms.
                isDelayFinished = false
                homeViewModel.delayTime(if(isFirstResume) 5000 else 1000) {
                    homeViewModel.getHomeInfo(context)
                    isDelayFinished = true
                }
            }
        } else {
            isFirstResume = false
        }
    }

    /**
     * Cleared after the first onHiddenChanged(false), so only later shows can start the dialog
     * chain from there.
     */
    private var isInitialShow = true
    override fun onStart() {
        super.onStart()
        // Sets the global home-dialog flag while the fragment is started; onStop and
        // onHiddenChanged(true) clear it.
        CommonStepUtils.getInstance().mIsShowHomeDialog = true
    }

    /**
     * Stops the step helpers and the circle progress, pauses the head view, and dismisses both
     * dialogs this fragment holds, so none of them stay open while it is stopped.
     */
    override fun onStop() {
        super.onStop()
        CommonStepUtils.getInstance().onStop()
        binding.layoutCircleProgress.onStop()
        CommonStepUtils.getInstance().mIsShowHomeDialog = false
        binding.llHead.onPause()
        newUserRedPacketDialog?.dismiss()
        weChatWithdrawalDialog?.dismissDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners, including the mBlockHomeInfo observer, are bound before refreshHomeData so
        // the first home-info result has a receiver.
        bindListeners()
        refreshHomeData()
        loadCountDownRedPacket()
        binding.homeStepTodayRank.post {
            binding.homeStepTodayRank.setHomeViewModel(homeViewModel)
        }

        // 自然用户隐藏
        if (CommonConfig.isNature()) {
            binding.homeStepGridFunLayout.visibility = View.GONE
            binding.homeStepRecommendLayout.visibility = View.GONE
            binding.homeStepHotFunLayout.visibility = View.GONE
            binding.rlCountDownRedPacket.visibility = View.GONE
            binding.llHead.visibility = View.GONE
            val layoutParams = binding.tvHomeTitle.layoutParams as RelativeLayout.LayoutParams
            layoutParams.topMargin = ScreenUtils.getStatusHeight()
            binding.tvHomeTitle.layoutParams = layoutParams
            binding.tvHomeTitle.visibility = View.VISIBLE
        } else {
            binding.homeStepRecommendLayout.post {
                binding.homeStepRecommendLayout.getCourseData(getHomeViewModel())
            }
        }
        binding.homeStepHotFunLayout.setViewModel(getHomeViewModel())
        binding.layoutCircleProgress.setMIsFinishAnim {
            isOutEnter
        }
    }
    /**
     * True only between a shown and a hidden onHiddenChanged; onResume uses it to decide whether
     * to refetch home info.
     */
    private var isShowing = false

    internal fun getHomeViewModel(): HomeViewModel = homeViewModel

    /**
     * Marks that the screen has moved past the outside-entry state. It then runs the new-user
     * packet check, and the Runnable either claims the reward now or defers it until home info is
     * loaded.
     */
    fun startDialog() {
        isOutEnter = false
        showNewUserRedPacket(Runnable{
            // If the step info is not loaded yet (null or originalIntegral of -1),
            // isRewardClickDone = false makes the observer call onRewardClick once data arrives.
            if (homeStepInfo != null && homeStepInfo!!.originalIntegral != -1) {
                onRewardClick()
            }else{
                isRewardClickDone = false
            }
        })
    }

    /**
     * The continuation runs when the red module is off, the packet was already claimed, or the
     * server reports num <= 0. When the new-user dialog opens instead, the continuation is not run
     * here, and num is saved to MMKV.
     */
    private fun showNewUserRedPacket(run: Runnable?) {
        if (!isAdded) return

        // 这里做一个功能隐藏
        if (StepManageUtils.getInstance().isShowRedModule) {
            if (CommonStepUtils.getInstance().getIsGetNewRedPacket()) {
                //已领取新手红包，不走接口
                run?.run()
                return
            }
            //获取是否领取新手红包
            newUserRedPacketViewModel.getIsHasNewRedPacket(context, false) { num ->
                if (num > 0) {
                    ContextUtils.getInstance().activityIsNotFinish(context) { con ->
                        if (!fastClickUtilsForNewUser.isFastClick(FastClickUtils.RANOM_MSG7)) {
                            newUserRedPacketDialog?.dismiss()
                            newUserRedPacketDialog = NewUserRedPacketDialog(con, num)
                            newUserRedPacketDialog?.show()
                            MMKVUtil.set(MMKVConstants.MMKV_USER_RED_PACKET_REWARD_NUM, num)
                        }
                    }
                } else {
                    run?.run()
                }
            }
        } else {
            run?.run()
        }
    }

    /**
     * With lastRefreshTime at 0 the first call always passes. After a pass at t = 0, a call at t =
     * 45 s gives 45000 < 60000, so it posts 20012 and returns; a call at t = 61 s proceeds. Once
     * through, a signed-in user gets the withdrawal dialog and anyone else gets the head view's
     * "NewUser" click.
     */
    internal fun onRewardClick() {
        if (fastClickUtilsForReward.isFastClick(FastClickUtils.RANOM_MSG5)) {
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastRefreshTime < refreshIntervalMs) {
            EventBusUtils.post(EventMessage<Any>(20012))
            return
        }
        lastRefreshTime = currentTimeMillis
        isRewardClickDone = true
        if (HomeStepInfo().getData().isSignSuccess()) {
            showWeChatWithdrawalDialog()
        } else {
            try {
                binding.llHead.onClick("NewUser")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 微信零钱提现
     */
    private fun showWeChatWithdrawalDialog() {
        // Posts 20012 when home info is missing or withdrawal is not allowed; otherwise any open
        // dialog is closed and replaced with a new one.
        if (homeStepInfo != null) {
            if (homeStepInfo!!.isCanWithdrawal) {
                if (fastClickUtilsForWithdraw.isFastClick(FastClickUtils.RANOM_MSG3)) {
                    return
                }
                weChatWithdrawalDialog?.dismissDialog()
                weChatWithdrawalDialog = WeChatWithdrawalDialog(context)
                weChatWithdrawalDialog?.show()
            } else {
                EventBusUtils.post(EventMessage<Any>(20012))
            }
        } else {
            EventBusUtils.post(EventMessage<Any>(20012))
        }
    }

    /**
     * A null value only ends the pull-to-refresh. A non-null value is stored first, so the
     * deferred onRewardClick and the child views all see the new info.
     */
    private class HomeStepInfoObserver(private val fragment: HomeStepFragment) :
        Observer<HomeStepInfo?> {
        override fun onChanged(t: HomeStepInfo?) {
            if (!fragment.isAdded) return
            if (t == null) {
                fragment.binding.refreshLayout?.finishRefresh(true)
                return
            }
            if (!fragment.isAdded) return
            // 保存HomeInfo对象
            fragment.homeStepInfo = t

            if (!fragment.isRewardClickDone) {
                fragment.onRewardClick()
            }
            // Head data is set through post, so it runs after the rank view handles its pending
            // messages.
            fragment.binding?.homeStepTodayRank?.post {
                fragment.binding.homeStepTodayRank.setHeadData(t)
            }

            fragment.binding?.refreshLayout?.finishRefresh(true)
            fragment.binding?.layoutCircleProgress?.setData(t)

            fragment.binding.llHead.setData(t)
        }
    }

    /**
     * The daily sign: the path event 20029 takes.
     */
    fun startDaily() {
        showSignTaskDialog(EventMessage<Any>(20029, "daily"))
    }

    private val fastClickUtilsForSign: FastClickUtils by lazy { FastClickUtils() }
    /**
     * event.data is cast to String. A null or non-String value throws, the catch block prints it,
     * and no task list is requested.
     */
    private fun showSignTaskDialog(event: EventMessage<*>?) {
        try {
            if (fastClickUtilsForSign.isFastClick(FastClickUtils.RANOM_MSG9)) {
                return
            }
            val type = event?.data as String
            signViewModel.getSignTaskList(
                context,
                true
            ) {
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
