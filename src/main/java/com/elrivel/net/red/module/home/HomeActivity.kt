/*
 * Hosts the main tabbed screen: it builds a fragment list, binds the bottom radio tabs to indexes
 * in FragmentChangeManager, and lays a short-video overlay and interstitial ads on top, depending
 * on CommonConfig.isNature(), isOppoRedPacketClose() and the start-info flags. Callers enter
 * through start(), which sets a from_source extra; onCreate or onNewIntent reads it, and
 * handleFromSource turns it into a tab switch or a follow-up action. Bus events in onReceiveEvent
 * drive most later tab changes, dialogs and ads, and they share the adPending, skipInterstitial
 * and luckyPending flags with the tab listener and onResume. initDrawWidget must run before
 * setupFragments, and any rebuild destroys the old manager's views first.
 */
package com.elrivel.net.red.module.home

import a.com.happy.step.R

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels

import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPWidget
import com.gyf.immersionbar.ImmersionBar
import com.max.get.cache.ErvsAdCache
import com.max.get.common.BazPreLoadHelper
import com.max.get.listener.OnAggregationListener
import com.max.get.model.AdData
import com.max.get.model.Parameters
import com.elrivel.net.red.manager.WeatherManager
import com.elrivel.net.red.module.home.dialog.CsjVideoRedPacketFeedDialog
import com.elrivel.net.red.module.home.viewmodel.HomeViewModel
import com.elrivel.net.red.widget.AppWidgetController
import com.dornemex.best.helper.MainHelper
import com.dornemex.best.manager.DPHolder
import com.dornemex.best.manager.FrontNotifyManager
import com.daldania.basecommon.model.EventMessage
import com.daldania.basecommon.utils.BaseCommonUtil
import com.daldania.basecommon.utils.EventBusUtils
import com.daldania.basecommon.utils.MMKVUtil
import com.daldania.fastcleaner.common.CommonConfig
import com.daldania.fastcleaner.common.base.BaseAdHelper
import com.daldania.fastcleaner.common.base.BaseVisceraActivity
import com.daldania.fastcleaner.common.helper.EventBinder
import com.daldania.fastcleaner.common.manager.FragmentChangeManager
import com.daldania.fastcleaner.common.manager.InterstitialManager
import com.daldania.fastcleaner.common.manager.StartInfoManager
import com.daldania.fastcleaner.common.model.EventModel
import com.daldania.fastcleaner.common.tracking.TrackingCategory
import com.daldania.fastcleaner.common.tracking.UnionTracking
import com.daldania.fastcleaner.common.utils.CommonToastUtils
import com.daldania.fastcleaner.common.utils.CommonUtils
import com.daldania.fastcleaner.common.utils.TimeUtils
import com.daldania.fastcleaner.common.utils.ViewUtils
import com.daldania.fastcleaner.common.view.RadioGroupX
import com.daldania.fastcleaner.databinding.ActivityHomeBinding
import com.daldania.idomhtmlmodule.IdomHtmlFragment
import com.daldania.vit.fg.cache.VitroCache
import com.daldania.vit.fg.part.ShowPartManager
import com.daldania.vit.fg.nw.FgRt

import net.it.work.answer.viewmodel.AnswerGameViewModel
import net.it.work.common.bean.CsjVideoLocalInfo
import net.it.work.common.bean.HomeStepInfo
import net.it.work.common.bean.SendRewardType
import net.it.work.common.bean.SysInfo
import net.it.work.common.router.ARouterUtils
import net.it.work.common.sjifjskd.HomeMediaPlayer
import net.it.work.common.sjifjskd.HomeMediaPlayerManager
import net.it.work.common.utils.CommonStepUtils
import net.it.work.common.utils.FastClickUtils
import net.it.work.coursemodule.bean.NotifyCourseInfo
import net.it.work.redpmodule.coin.HomeStepRedPacketView
import net.it.work.redpmodule.sign.SignSendRewardDialog
import net.it.work.stepmodule.StepManageUtils

/**
 * Registers the screen under "/app/main" for ARouter navigation, in addition to the start()
 * helpers below.
 */
@Route(path = "/app/main", name = "主界面")
class HomeActivity : BaseVisceraActivity<ActivityHomeBinding>() {

    companion object {
        /**
         * Opens the screen with only a source tag. NEW_TASK lets a caller start it from a
         * non-activity context, and CLEAR_TOP drops activities stacked above an existing instance.
         * Whether that instance receives onNewIntent or is recreated depends on its launch mode,
         * so both onCreate and onNewIntent read from_source.
         */
        @JvmStatic
        fun start(context: Context, fromSource: String?) {
            val intent = Intent()
            intent.setClass(context, HomeActivity::class.java)
            intent.putExtra("from_source", fromSource)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }

        /**
         * Same as the one-argument start, plus the aqg_right flag, which handleAnswerOne passes to
         * setMIsOutEnterAnswerResult when the source is fg_aqg1.
         */
        @JvmStatic
        fun start(context: Context, fromSource: String?, isRight: Boolean) {
            val intent = Intent()
            intent.setClass(context, HomeActivity::class.java)
            intent.putExtra("from_source", fromSource)
            intent.putExtra("aqg_right", isRight)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    /**
     * Last from_source extra received; it is read again on every new intent and consulted by
     * handleFromSource, setupFragments and isBackFromResult.
     */
    private var fromSource: String? = null
    private var aqgRight: Boolean = false
    /**
     * Passed to the overlay's getDanMuData whenever the video tab is shown.
     */
    private val answerGameViewModel by viewModels<AnswerGameViewModel>()
    /**
     * Supplies delayTime, used for the 300 ms and 500 ms follow-ups in this class, and initVideo
     * at the end of onCreate.
     */
    private val viewModel by viewModels<HomeViewModel>()
    /**
     * Size of the fragment list built in setupFragments. The mine tab maps to allSize - 1 because
     * HomeMineFragment is appended last. For example, four helper fragments plus the video
     * fragment plus mine give allSize 6, with mine at index 5.
     */
    private var allSize = 0
    /**
     * Draw-video widget built by initDrawWidget. setupFragments adds its fragment as a tab only
     * when the widget and its fragment are non-null and isCsjVideo is on; onDestroy destroys it.
     */
    private var mIDPWidget: IDPWidget? = null
    private var firstResume = true
    /**
     * Tab fragment used while the idiom html module is started; setupFragments calls onDestroyView
     * on the previous one before creating its replacement.
     */
    private var htmlFragment: IdomHtmlFragment? = null

    override fun initContentViewRes(): Int = R.layout.activity_home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StepManageUtils.getInstance().setToadyStepNum(StepManageUtils.getInstance().todayStepNum)
        if (intent != null) {
            fromSource = intent.getStringExtra("from_source")
            aqgRight = intent.getBooleanExtra("aqg_right", false)
        }
        // Each red-dot key combines TimeUtils.currentSysTime() with a tab suffix, so a seen flag
        // stored in MMKV under it counts only while that value is unchanged. setupFragments shows
        // a dot while the flag is false, and the tab listener sets the flag on selection.
        oneTabKey = TimeUtils.currentSysTime() + "tab_one"
        twoTabKey = TimeUtils.currentSysTime() + "tab_two"
        threeTabKey = TimeUtils.currentSysTime() + "tab_three"
        fourTabKey = TimeUtils.currentSysTime() + "tab_four"
        // The widget must exist before setupFragments below, which adds the video tab only when
        // mIDPWidget already has a fragment.
        if (!CommonConfig.isNature())
            initDrawWidget()

        binding.homeCsjVideoLayout.setMStopVideoListener {
        }
        binding.homeCsjVideoLayout.setMCoinListener {
        }

        // Also creates mFragmentChangeManager, so anything that uses the manager must come after
        // this line.
        setupFragments()
        // Clearing isChange here keeps the first onResume from tearing down and rebuilding the
        // tabs that were just set up.
        if (!CommonConfig.isNature())
            CommonConfig.isChange = false

        //开启步数统计
        try {
            // Failures in the step service or weather setup are only logged, so the screen still
            // opens without them.
            StepManageUtils.getInstance().startStepService(this)
            WeatherManager.getInstance().init()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs after setupFragments, which has already dispatched the red-group, answer, video and
        // idiom sources. The matching handler can therefore be reached twice, and that handler's
        // own FastClickUtils instance decides whether the second call proceeds.
        if (intent != null)
            handleFromSource()
        viewModel.initVideo()
    }

    /**
     * Dismisses the floating video overlay in non-nature mode and destroys the draw widget, if one
     * was built.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!CommonConfig.isNature())
            binding.homeCsjVideoLayout.dismissFloat()
        mIDPWidget?.destroy()
    }

    /**
     * Back presses never reach super.onKeyDown. handleExitKey decides between showing the exit
     * hint and finishing, and false is returned for them.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleExitKey()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Re-reads both extras and handles the source again, so start() on a running instance can
     * switch tabs without going through onCreate. The activity's intent property still holds the
     * old intent; only the two fields are updated.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            fromSource = intent.getStringExtra("from_source")
            aqgRight = intent.getBooleanExtra("aqg_right", false)
            handleFromSource()
        }
    }

    /**
     * Stops the danmu overlay while the screen is covered, unless the idiom html module is
     * started; onResume and the tab listener show it again when the video tab is current.
     */
    override fun onPause() {
        super.onPause()
        if (!CommonConfig.isNature() && !StartInfoManager.getInstance().getStartInfo().isStartIdiomHtmlModule) {
            binding.homeCsjVideoLayout.hideDanMu()
        }
    }

    /**
     * Time of the last accepted sign entry; handleSign ignores calls within 1000 ms of it.
     */
    private var lastDailyPunchTime: Long = 0
    /**
     * Set by events 20026 and 20012 and cleared by handleNewcomer. While it is false, event 20012
     * shows an interstitial on any tab. While it is true, 20012 shows one only on tab 0, and tab
     * switches to positions other than 0 and 1 may show one.
     */
    private var adPending = false
    /**
     * Set when the source is fg_lucky; onResume consumes it 300 ms later and sends event 6 with
     * the lucky model.
     */
    private var luckyPending: Boolean = false
    /**
     * Guards the reward callback so that one renderAd call in event 7 handles onComplete at most
     * once.
     */
    private var luckyRewardHandled: Boolean = false

    /**
     * Dispatches bus events by code. Most branches return at once in nature mode; only 20024,
     * 20025 and 20027 run in either mode. showSignRewardDialog handles 20032 before the chain.
     * Where a cast of event.data sits inside try/catch, a wrong payload is logged and the branch
     * does nothing more.
     */
    override fun onReceiveEvent(event: EventMessage<*>?) {
        super.onReceiveEvent(event)
        showSignRewardDialog(event)

        if (event?.code == 20045) {
            if (CommonConfig.isNature()) return
            try {
                // A non-Int payload throws ClassCastException, which is caught and logged, so no
                // dialog appears.
                val rewardType = event.data as Int
                val dialog = SignSendRewardDialog(this, 0, rewardType)
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (event?.code == 20044) {
            if (CommonConfig.isNature()) return
            try {
                val data = event.data as HomeStepRedPacketView.FloatRedPacketData
                val dialog = CsjVideoRedPacketFeedDialog(this, data)
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (event?.code == 20043) {
            if (CommonConfig.isNature()) return
            try {
                // With the idiom html module started, the video lives in a separate activity
                // routed as "/csj/ac". Otherwise the video tab inside this screen is selected:
                // index 2 when isOppoRedPacketClose() is true, 3 otherwise.
                if (StartInfoManager.getInstance().getStartInfo().isStartIdiomHtmlModule)
                    ARouterUtils.toActivity(this@HomeActivity, "/csj/ac")
                else {
                    if (CommonConfig.isOppoRedPacketClose())
                        mFragmentChangeManager.setFragments(2)
                    else
                        mFragmentChangeManager.setFragments(3)
                    binding.rgBottom.check(R.id.rb_tab4)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (event?.code == 20047) {
            if (CommonConfig.isNature()) return
            try {
                // Uses the same index rule as 20043 but checks rb_tab5, the radio button that
                // handleIdiom also selects.
                if (CommonConfig.isOppoRedPacketClose())
                    mFragmentChangeManager.setFragments(2)
                else
                    mFragmentChangeManager.setFragments(3)
                binding.rgBottom.check(R.id.rb_tab5)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (event?.code == 20042) {
            if (CommonConfig.isNature()) return
            try {
                // In html module mode only the widget is rebuilt, and 20048 is posted when it has
                // a fragment. Otherwise the whole tab set is rebuilt, but only while the video tab
                // is still hidden, so an already visible video tab is kept as it is.
                if (StartInfoManager.getInstance().getStartInfo().isStartIdiomHtmlModule) {
                    initDrawWidget()
                    if (StartInfoManager.getInstance().getStartInfo().isCsjVideo && mIDPWidget != null && mIDPWidget!!.fragment != null) {
                        CommonStepUtils.getInstance().setMIsShowCsjVideo(true)
                        EventBusUtils.post(EventMessage<Any>(20048))
                    }
                } else {
                    if (binding.rbTab4.visibility != View.VISIBLE && !CommonConfig.isNature()) {
                        mFragmentChangeManager.onDestroyView()
                        initDrawWidget()
                        setupFragments()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (event?.code == 20040) {
            if (CommonConfig.isNature()) return
            try {
                // Leaving for a non-video tab, so the overlay is hidden before the switch to index
                // 1.
                hideCsjVideoLayout()
                mFragmentChangeManager.setFragments(1)
                binding.rgBottom.check(R.id.rb_complete)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (event?.code == 20041) {
            if (CommonConfig.isNature()) return
            try {
                hideCsjVideoLayout()
                mFragmentChangeManager.setFragments(2)
                binding.rgBottom.check(R.id.rb_toutiao)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (event?.code == 20039) {
            if (CommonConfig.isNature()) return
            binding.homeCsjVideoLayout.backRedPacketDialog()
        } else if (event?.code == 20038) {
            if (CommonConfig.isNature()) return
            binding.homeCsjVideoLayout.resetData()
        } else if (event?.code == 20037) {
            if (CommonConfig.isNature()) return
            viewModel.delayTime(500) {
            }
        } else if (event?.code == 20031) {
            if (CommonConfig.isNature()) return
            try {
                // A null payload passes the nullable cast and reaches updateCourseData as null.
                val info = event.data as NotifyCourseInfo?
                FrontNotifyManager.getInstance().updateCourseData(info)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (event?.code == 310100) {
            if (CommonConfig.isNature()) return
            // Relaunches this activity through start(), so the sign source arrives again through
            // onNewIntent or onCreate and then handleFromSource.
            start(this, "fg_sign")
        } else if (event?.code == 310101) {
            if (CommonConfig.isNature()) return
            start(this, "fg_red_group")
        } else if (event?.code == 20026) {
            if (CommonConfig.isNature()) return
            adPending = true
        } else if (event?.code == 20012) {
            if (CommonConfig.isNature()) return
            // A repeated 20012 event that FastClickUtils reports as a fast click for
            // binding.csjVideo is dropped.
            if (FastClickUtils.getInstance().isFastClick(binding.csjVideo)) return
            val tabPosition = mFragmentChangeManager.currentTab
            // Trace with skipInterstitial starting true. The first event only clears the flag. The
            // next one, with adPending false, triggers the widget prompt and renders the
            // f_main_tab interstitial. After that adPending is true, so later events show one only
            // while tab 0 is current.
            if (skipInterstitial) skipInterstitial = false
            else {
                if (!adPending || tabPosition == 0) {
                    AppWidgetController.addAppWidget(this)
                    // Page-show tracking happens only when ErvsAdCache.isCanShow(2) holds, but
                    // render is attempted either way.
                    if (ErvsAdCache.isCanShow(2)) {
                        UnionTracking.adPageShow(2, 2)
                    }
                    InterstitialManager.getInstance().render("f_main_tab", this, true)
                }
                CommonStepUtils.getInstance().setHomeIsShowAd(true)
                adPending = true
            }
        } else if (event?.code == 20013) {
            if (CommonConfig.isNature()) return
            val dialog = SignSendRewardDialog(this, 0, SendRewardType.ANSWER_GAME_FAIL.type)
            dialog.show()
        } else if (event?.code == 20016) {
            if (CommonConfig.isNature()) return
            val isBack = event.data as Boolean
            val dialog = SignSendRewardDialog(
                this,
                0,
                if (isBack) SendRewardType.ANSWER_GAME_GET_REWARD_BACK.type else SendRewardType.ANSWER_GAME_GET_REWARD.type
            )
            dialog.show()
        } else if (event?.code == 20018) {
            if (CommonConfig.isNature()) return
            val dialog = SignSendRewardDialog(this, 0, SendRewardType.ANSWER_GAME_PERSONAL_UPGRADE.type)
            dialog.show()
        } else if (event?.code == 20024) {
            try {
                // The payload is the tab index. Only 1 and 2 also hide the overlay and check their
                // radio button; any other index switches the fragment alone.
                val p = event.data as Int
                mFragmentChangeManager.setFragments(p)
                if (p == 1) {
                    hideCsjVideoLayout()
                    binding.rgBottom.check(R.id.rb_complete)
                } else if (p == 2) {
                    hideCsjVideoLayout()
                    binding.rgBottom.check(R.id.rb_toutiao)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (event?.code == 20025) {
            // Refreshes the notification coin count from a new HomeStepInfo's data; the reward
            // path in event 7 reaches this through navEvent(20025) after postReceiveGold.
            FrontNotifyManager.getInstance().updateCoinNum(HomeStepInfo().data.integral)
        } else if (event?.code == 20027) {
            if (ErvsAdCache.isCanShow(2)) {
                UnionTracking.adPageShow(2, 2)
            }
            InterstitialManager.getInstance().render("f_gold_receive_dismiss", this, true)
        } else if (event?.code == 7) {
            if (CommonConfig.isNature()) return
            try {
                // Only models from fg_lucky are handled, and position and scene default to 7 and
                // 12 when they are not positive. Example: a model with position 0 and scene -1
                // renders ad position 7 in scene 12.
                val model = event.data as EventModel
                if (TextUtils.equals(model.from, "fg_lucky")) {
                    if (model.position <= 0) model.position = 7
                    val position = model.position
                    // Without a preloaded entry for the position, no ad is rendered and
                    // ShowPartManager.show(4, "HomeBtn") runs instead.
                    val childPre = BazPreLoadHelper.findNewPreload(position)
                    if (null == childPre) {
                        ShowPartManager.show(4, "HomeBtn")
                        return
                    }
                    // adInfo and childPre are captured before renderAd and handed to
                    // postReceiveGold inside the callback.
                    val adInfo = BazPreLoadHelper.getCacheNetAdInfo(position)
                    luckyRewardHandled = false
                    if (model.scene <= 0) model.scene = 12
                    BaseAdHelper.getInstance().renderAd(position, model.scene, object : OnAggregationListener() {
                        // Grants the reward only when BazPreLoadHelper.isReward holds for the
                        // position. Otherwise the fallback part is shown, along with a toast
                        // saying the video must be watched to the end.
                        override fun onComplete(parameters: Parameters?, adData: AdData?) {
                            if (luckyRewardHandled) return
                            luckyRewardHandled = true
                            if (BazPreLoadHelper.isReward(position)) {
                                FgRt.getInstance()
                                    .postReceiveGold(
                                        this@HomeActivity,
                                        adInfo,
                                        childPre
                                    ) { data -> EventBinder.getInstance().navEvent(EventMessage<Any>(20025)) }
                            } else {
                                ShowPartManager.show(4, "HomeBtn")
                                CommonToastUtils.showToast("视频观看完才可领取")
                            }
                        }
                    })
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Applies step correction, resets the overlay, shows it again when the video tab is current,
     * replays a pending lucky request, and rebuilds the tabs when CommonConfig.isChange is set.
     */
    override fun onResume() {
        super.onResume()
        val hkInfo = VitroCache.getHkInfo()
        // Either flag triggers correction: step_phone_type_add equal to 1 on a correct step
        // channel, or step_no_sensor_add equal to 1 on a device flagged as having no sensor. A
        // null hkInfo disables both.
        val phoneTypeOpen = null != hkInfo && 1 == hkInfo.step_phone_type_add && CommonUtils.isStepCorrectChannel()
        val noSensorOpen = null != hkInfo && 1 == hkInfo.step_no_sensor_add && StepManageUtils.getInstance().mIsNoSensor
        if (phoneTypeOpen || noSensorOpen) {
            StepManageUtils.getInstance().setStepCorrect()
        }
        clearState()
        // The overlay is always hidden first and shown again below only for the video tab, so
        // returning to any other tab leaves it hidden.
        hideCsjVideoLayout()

        if (!CommonConfig.isNature() && binding.rbTab4.visibility == View.VISIBLE) {
            // The video tab index is 2 when isOppoRedPacketClose() is true and 3 otherwise.
            // Showing is posted to the container's queue, so it runs after the current resume
            // work.
            if (mFragmentChangeManager.currentTab == if (CommonConfig.isOppoRedPacketClose()) 2 else 3) {
                binding.relContainer.post {
                    if (StartInfoManager.getInstance().getStartInfo().isStartIdiomHtmlModule) {
                    } else {
                        binding.homeCsjVideoLayout.visibility = View.VISIBLE
                        binding.homeCsjVideoLayout.showDanMu()
                    }
                }
            }
        }
        try {
            // Runs 300 ms later. luckyPending is cleared before event 6 is sent, so each fg_lucky
            // entry produces a single event.
            viewModel.delayTime(300) {
                if (luckyPending) {
                    luckyPending = false
                    val model = EventModel()
                    model.from = "fg_lucky"
                    model.scene = 12
                    model.position = 7
                    EventBinder.getInstance().navEvent(EventMessage(6, model))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (firstResume) {
            firstResume = false
        }
        // The old fragment views are destroyed and the widget rebuilt before setupFragments, which
        // needs the new widget's fragment to decide on the video tab.
        if (CommonConfig.isChange) {
            mFragmentChangeManager.onDestroyView()
            CommonConfig.isChange = false
            initDrawWidget()
            setupFragments()
        }
    }

    /**
     * Both home media players are released whenever the screen stops.
     */
    override fun onStop() {
        super.onStop()
        HomeMediaPlayer.getInstance().release()
        HomeMediaPlayerManager.getInstance().release()
    }

    private fun clearState() {
    }

    // 为 true 时跳过下一次全屏事件（20012）的插屏
    private var skipInterstitial = true

    /**
     * Maps from_source to a handler. Each source from fg_sign to fg_lucky also marks the entry as
     * coming from outside rather than from the background. Nature mode skips all of this.
     */
    private fun handleFromSource() {
        if (CommonConfig.isNature()) return
        if (TextUtils.equals(fromSource, "fg_sign")) {
            handleSign()
            CommonStepUtils.getInstance().setMIsBackGroundEnter(false)
            CommonStepUtils.getInstance().setMIsOutEnter(true)
        } else if (TextUtils.equals(fromSource, "fg_notification_wallet")) {
            ARouterUtils.navWallet(this, fromSource)
            CommonStepUtils.getInstance().setMIsBackGroundEnter(false)
            CommonStepUtils.getInstance().setMIsOutEnter(true)
        } else if (TextUtils.equals(fromSource, "fg_red_group")) {
            handleRedGroup()
            CommonStepUtils.getInstance().setMIsBackGroundEnter(false)
            CommonStepUtils.getInstance().setMIsOutEnter(true)
        } else if (TextUtils.equals(fromSource, "fg_aqg1")) {
            handleAnswerOne()
            CommonStepUtils.getInstance().setMIsBackGroundEnter(false)
            CommonStepUtils.getInstance().setMIsOutEnter(true)
        } else if (TextUtils.equals(fromSource, "fg_aq2")) {
            handleAnswerTwo()
            CommonStepUtils.getInstance().setMIsBackGroundEnter(false)
            CommonStepUtils.getInstance().setMIsOutEnter(true)
        } else if (TextUtils.equals(fromSource, "fg_csj_video")) {
            handleCsjVideo()
            CommonStepUtils.getInstance().setMIsBackGroundEnter(false)
            CommonStepUtils.getInstance().setMIsOutEnter(true)
        } else if (TextUtils.equals(fromSource, "fg_idiom")) {
            handleIdiom()
            CommonStepUtils.getInstance().setMIsBackGroundEnter(false)
            CommonStepUtils.getInstance().setMIsOutEnter(true)
        } else if (TextUtils.equals(fromSource, "fg_newcomer")) {
            handleNewcomer()
            CommonStepUtils.getInstance().setMIsBackGroundEnter(false)
            CommonStepUtils.getInstance().setMIsOutEnter(true)
        } else if (TextUtils.equals(fromSource, "fg_lucky")) {
            // The lucky ad is not started here; onResume sends it 300 ms later.
            luckyPending = true
            CommonStepUtils.getInstance().setMIsBackGroundEnter(false)
            CommonStepUtils.getInstance().setMIsOutEnter(true)
        } else if (TextUtils.equals(fromSource, "RewardVideoRecall")) {
            //不弹插屏
        } else {
            // Any other source, null included, re-enables the interstitial for the next 20012
            // event.
            skipInterstitial = false
            // Returning from a result page (result_back or f_wd_b) renders an interstitial 300 ms
            // later whether or not CommonUtils.isOuter holds. Only a non-outer, non-result source
            // opens the newcomer flow.
            if (CommonUtils.isOuter(fromSource)) {
                if (isBackFromResult) {
                    CommonUtils.mHandler.postDelayed({
                        CommonStepUtils.getInstance().getHomeIsShowAd()
                        if (ErvsAdCache.isCanShow(2)) {
                            UnionTracking.adPageShow(2, 2)
                        }
                        InterstitialManager.getInstance().renderInterstitial(fromSource)
                    }, 300)
                }
            } else {
                if (isBackFromResult) {
                    CommonUtils.mHandler.postDelayed({
                        CommonStepUtils.getInstance().getHomeIsShowAd()
                        if (ErvsAdCache.isCanShow(2)) {
                            UnionTracking.adPageShow(2, 2)
                        }
                        InterstitialManager.getInstance().renderInterstitial(fromSource)
                    }, 300)
                } else {
                    handleNewcomer()
                }
            }
        }
    }

    /**
     * True only for the result_back and f_wd_b sources.
     */
    private val isBackFromResult: Boolean
        get() = TextUtils.equals(fromSource, "result_back") || TextUtils.equals(fromSource, "f_wd_b")

    /**
     * Handles event 20032 by showing the course-plan reward dialog, with the payload as the
     * success count. The dialog opens on the top activity, which need not be this one.
     */
    private fun showSignRewardDialog(event: EventMessage<*>?) {
        try {
            if (event?.code == 20032) {
                if (CommonConfig.isNature()) return
                val topActivity = BaseCommonUtil.getTopActivity()
                val sucNum = event.data as Int
                val dialog =
                    SignSendRewardDialog(
                        topActivity,
                        sucNum,
                        SendRewardType.COURSE_TODAY_PLAN_FINISH.type
                    )
                dialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * One instance per handler, so a recent call to one handler is not counted against another;
     * handleIdiom reuses csjVideoClickUtils.
     */
    private val redGroupClickUtils = FastClickUtils.getNewInstance()
    private val aqg1ClickUtils = FastClickUtils.getNewInstance()
    private val csjVideoClickUtils = FastClickUtils.getNewInstance()
    private val aq2ClickUtils = FastClickUtils.getNewInstance()

    /**
     * Opens the answer tab at index 1. The switch is posted to rgBottom so it runs after work
     * already queued on that view. It is skipped when tab 1 is already current, so the radio
     * button is not re-checked.
     */
    private fun handleAnswerOne() {
        if (aqg1ClickUtils.isFastClick(FastClickUtils.RANOM_MSG7)) return
        try {
            EventBusUtils.post(EventMessage<Any>(20021))
            CommonStepUtils.getInstance().setMIsOutEnterAnswerOne(true)
            CommonStepUtils.getInstance().setMIsOutEnterAnswerResult(aqgRight)
            binding.rgBottom.post {
                hideCsjVideoLayout()
                if (mFragmentChangeManager.currentTab != 1) {
                    mFragmentChangeManager.setFragments(1)
                    binding.rgBottom.check(R.id.rb_complete)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same as handleAnswerOne, except that it hides the overlay immediately rather than inside the
     * posted block, and it sets the answer-two flag instead of the answer result.
     */
    private fun handleAnswerTwo() {
        if (aq2ClickUtils.isFastClick(FastClickUtils.RANOM_MSG8)) return
        try {
            EventBusUtils.post(EventMessage<Any>(20021))
            hideCsjVideoLayout()
            CommonStepUtils.getInstance().setMIsOutEnterAnswerTwo(true)
            binding.rgBottom.post {
                if (mFragmentChangeManager.currentTab != 1) {
                    mFragmentChangeManager.setFragments(1)
                    binding.rgBottom.check(R.id.rb_complete)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Records a video visit in CsjVideoLocalInfo with the configured progress count. In html
     * module mode it then moves to the home tab and routes to the separate video activity;
     * otherwise it selects the video tab here.
     */
    private fun handleCsjVideo() {
        if (csjVideoClickUtils.isFastClick(FastClickUtils.RANOM_MSG8)) return
        try {
            EventBusUtils.post(EventMessage<Any>(20021))
            val info = CsjVideoLocalInfo().data
            info.setCount(SysInfo().data.video_progress_num)
            info.addData()
            if (StartInfoManager.getInstance().getStartInfo().isStartIdiomHtmlModule) {
                try {
                    mFragmentChangeManager.setFragments(0)
                    binding.rgBottom.check(R.id.rb_home)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                clearState()
                ARouterUtils.toActivity(this, "/csj/ac")
            } else {
                // Posting first to rgBottom and then to relContainer makes the overlay step run
                // after the tab switch. Danmu data is loaded and shown only when the video tab is
                // current, while the overlay's visibility is set to VISIBLE in either case.
                binding.rgBottom.post {
                    if (CommonConfig.isOppoRedPacketClose()) {
                        if (mFragmentChangeManager.currentTab != 2) {
                            mFragmentChangeManager.setFragments(2)
                            binding.rgBottom.check(R.id.rb_tab4)
                        }
                    } else {
                        if (mFragmentChangeManager.currentTab != 3) {
                            mFragmentChangeManager.setFragments(3)
                            binding.rgBottom.check(R.id.rb_tab4)
                        }
                    }
                    binding.relContainer.post {
                        if (if (CommonConfig.isOppoRedPacketClose()) mFragmentChangeManager.currentTab == 2 else mFragmentChangeManager.currentTab == 3) {
                            if (StartInfoManager.getInstance().getStartInfo().isStartIdiomHtmlModule) {
                            } else {
                                binding.homeCsjVideoLayout.getDanMuData(answerGameViewModel)
                                binding.homeCsjVideoLayout.showDanMu()
                            }
                        }
                        binding.homeCsjVideoLayout.visibility = View.VISIBLE
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Selects rb_tab5 at index 2 or 3 under the same isOppoRedPacketClose rule. It shares
     * csjVideoClickUtils with handleCsjVideo, so the two are rate-checked together.
     */
    private fun handleIdiom() {
        if (csjVideoClickUtils.isFastClick(FastClickUtils.RANOM_MSG8)) return
        try {
            EventBusUtils.post(EventMessage<Any>(20021))
            binding.rgBottom.post {
                if (CommonConfig.isOppoRedPacketClose()) {
                    if (mFragmentChangeManager.currentTab != 2) {
                        mFragmentChangeManager.setFragments(2)
                        binding.rgBottom.check(R.id.rb_tab5)
                    }
                } else {
                    if (mFragmentChangeManager.currentTab != 3) {
                        mFragmentChangeManager.setFragments(3)
                        binding.rgBottom.check(R.id.rb_tab5)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Flags the red-group entry, then always switches to index 2 without checking the current tab.
     */
    private fun handleRedGroup() {
        if (redGroupClickUtils.isFastClick(FastClickUtils.RANOM_MSG2)) return
        try {
            EventBusUtils.post(EventMessage<Any>(20021))
            CommonStepUtils.getInstance().setMIsOutRedGroupEnter(true)
            binding.rgBottom.post {
                hideCsjVideoLayout()
                mFragmentChangeManager.setFragments(2)
                binding.rgBottom.check(R.id.rb_toutiao)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Moves to the home tab and, 500 ms later, starts the daily flow on HomeStepFragment if it is
     * current and visible. The stamp is written only inside that delayed block, using this call's
     * time. Calls at T and T+300 are both accepted, since the stamp is still old; a call at T+700
     * is ignored and one at T+1200 is accepted.
     */
    private fun handleSign() {
        val currentTime = System.currentTimeMillis()
        val limitTime: Long = 1000
        if (currentTime - lastDailyPunchTime <= limitTime) return
        try {
            EventBusUtils.post(EventMessage<Any>(20021))
            hideCsjVideoLayout()
            if (mFragmentChangeManager.currentTab != 0) {
                mFragmentChangeManager.setFragments(0)
                binding.rgBottom.check(R.id.rb_home)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        viewModel.delayTime(500) {
            lastDailyPunchTime = currentTime
            // The is-check here guards the cast on the next line.
            if (null != mFragmentChangeManager.currentFragment && !mFragmentChangeManager.currentFragment.isHidden && mFragmentChangeManager.currentFragment is HomeStepFragment) {
                val f = mFragmentChangeManager.currentFragment as HomeStepFragment
                binding.relContainer.post { f.startDaily() }
            }
        }
    }

    /**
     * Forces the home tab. After 500 ms, if HomeStepFragment is current and visible, it clears
     * adPending and opens that fragment's start dialog; with adPending clear, the next 20012 event
     * may show an interstitial on any tab.
     */
    private fun handleNewcomer() {
        try {
            EventBusUtils.post(EventMessage<Any>(20021))
            hideCsjVideoLayout()
            mFragmentChangeManager.setFragments(0)
            binding.rgBottom.check(R.id.rb_home)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        viewModel.delayTime(500) {
            if (null != mFragmentChangeManager.currentFragment && !mFragmentChangeManager.currentFragment.isHidden && mFragmentChangeManager.currentFragment is HomeStepFragment) {
                val f = mFragmentChangeManager.currentFragment as HomeStepFragment
                binding.relContainer.post {
                    try {
                        adPending = false
                        f.startDialog()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Replaces the draw widget: the old widget's fragment and the widget itself are destroyed
     * first, then a new one is built with the channel name, close button and guide hidden. Its ad
     * and video callbacks feed play and pause state to the overlay. It does nothing while the
     * idiom html module is started.
     */
    private fun initDrawWidget() {
        if (StartInfoManager.getInstance().getStartInfo().isStartIdiomHtmlModule) return
        try {
            mIDPWidget?.fragment?.onDestroy()
            mIDPWidget?.destroy()
            mIDPWidget =
                DPHolder.getInstance().buildDrawWidget(
                    DPWidgetDrawParams.obtain().drawContentType(1)
                        .drawChannelType(2)
                        .hideChannelName(true)
                        .hideClose(true, null)
                        .showGuide(false)
                        .adListener(object : IDPAdListener() {
                            // Ad completion and ad pause are both reported to the overlay as
                            // pauses, and ad start and continue as plays, all with a null map.
                            override fun onDPAdPlayComplete(map: Map<String, Any>?) {
                                super.onDPAdPlayComplete(map)
                                binding.homeCsjVideoLayout.onDPVideoPause(null)
                            }

                            override fun onDPAdPlayContinue(map: Map<String, Any>?) {
                                super.onDPAdPlayContinue(map)
                                binding.homeCsjVideoLayout.onDPVideoPlay(null)
                            }

                            override fun onDPAdPlayPause(map: Map<String, Any>?) {
                                super.onDPAdPlayPause(map)
                                binding.homeCsjVideoLayout.onDPVideoPause(null)
                                // An ad pause also pauses the widget itself.
                                mIDPWidget?.pause()
                            }

                            override fun onDPAdPlayStart(map: Map<String, Any>?) {
                                super.onDPAdPlayStart(map)
                                binding.homeCsjVideoLayout.onDPVideoPlay(null)
                            }
                        })
                        .listener(object : IDPDrawListener() {
                            override fun onDPPageChange(position: Int) {
                            }

                            override fun onDPVideoPlay(map: Map<String, Any>) {
                                // A missing author_name key yields the text "null", since Kotlin's
                                // toString on a null Any? returns it.
                                binding.homeCsjVideoLayout.setName(map["author_name"].toString())
                                binding.homeCsjVideoLayout.onDPVideoPlay(map)
                            }

                            override fun onDPVideoPause(map: Map<String, Any>) {
                                binding.homeCsjVideoLayout.onDPVideoPause(map)
                            }

                            override fun onDPVideoCompletion(map: Map<String, Any>) {
                            }

                            override fun onDPVideoContinue(map: Map<String, Any>) {
                                binding.homeCsjVideoLayout.onDPVideoContinue(map)
                            }

                            // A finished video is reported to the overlay as a pause.
                            override fun onDPVideoOver(map: Map<String, Any>) {
                                binding.homeCsjVideoLayout.onDPVideoPause(map)
                            }

                            override fun onDPRequestSuccess(list: List<Map<String, Any>>) {
                            }

                            override fun onDPRequestFail(
                                code: Int,
                                msg: String,
                                map: Map<String, Any>?
                            ) {
                            }

                            override fun onDPRequestStart(map: Map<String, Any>?) {
                            }

                            override fun onDPClickAvatar(map: Map<String, Any>) {
                            }

                            override fun onDPClickLike(
                                isLike: Boolean,
                                map: Map<String, Any>
                            ) {
                            }

                            override fun onDPClickComment(map: Map<String, Any>) {
                            }

                            override fun onDPClickAuthorName(map: Map<String, Any>) {
                            }

                            override fun onDPClose() {
                            }

                            override fun onDPRefreshFinish() {
                            }

                        })
                )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the tab list: the helper's fragments, then either the html fragment or the
     * draw-widget fragment depending on mode, then HomeMineFragment last. It then creates a new
     * FragmentChangeManager over rel_container, rebinds the tab listener, sets each tab's
     * visibility, label, icon and red dot for the current mode, and finally selects a tab from
     * fromSource. Callers that rebuild must call onDestroyView on the old manager first.
     */
    private fun setupFragments() {
        val fragments = MainHelper.getFragments()
        // The show-video flag is reset here and set back to true, together with event 20048, only
        // when a widget fragment exists and isCsjVideo is on.
        CommonStepUtils.getInstance().setMIsShowCsjVideo(false)
        var isCsjVideo = false
        if (!CommonConfig.isNature()) {
            if (StartInfoManager.getInstance().getStartInfo().isStartIdiomHtmlModule) {
                htmlFragment?.onDestroyView()
                htmlFragment = IdomHtmlFragment()
                // In html mode the draw-widget fragment is never added as a tab; the html fragment
                // is added in its place.
                fragments.add(htmlFragment!!)
                isCsjVideo = StartInfoManager.getInstance().getStartInfo().isCsjVideo
                if (isCsjVideo && mIDPWidget != null && mIDPWidget!!.fragment != null) {
                    CommonStepUtils.getInstance().setMIsShowCsjVideo(true)
                    EventBusUtils.post(EventMessage<Any>(20048))
                }
            } else {
                isCsjVideo = StartInfoManager.getInstance().getStartInfo().isCsjVideo
                if (isCsjVideo && mIDPWidget != null && mIDPWidget!!.fragment != null) {
                    fragments.add(mIDPWidget!!.fragment)
                    CommonStepUtils.getInstance().setMIsShowCsjVideo(true)
                    EventBusUtils.post(EventMessage<Any>(20048))
                }
            }
        }

        fragments.add(HomeMineFragment())
        allSize = fragments.size

        mFragmentChangeManager = FragmentChangeManager(supportFragmentManager, R.id.rel_container, fragments)
        binding.rgBottom.setOnCheckedChangeListener(tabCheckListener)

        if (!CommonConfig.isNature()) {
            binding.rbTab3.visibility = View.GONE
            binding.rbMine.hide()

            ViewUtils.setDrawableTop(binding.rbHome, R.drawable.main_selector_tab_a_step)
            ViewUtils.setDrawableTop(binding.rbComplete.radioButton, R.drawable.main_selector_tab_a_aq)
            ViewUtils.setDrawableTop(binding.rbToutiao.radioButton, R.drawable.main_selector_tab_a_red_group)
            // The video tab and csjVideo appear only in non-nature mode, outside html mode, with a
            // widget fragment and isCsjVideo on. The tab's red dot shows until threeTabKey is set.
            if (null != mIDPWidget?.fragment && isCsjVideo && !CommonConfig.isNature() && !StartInfoManager.getInstance().getStartInfo().isStartIdiomHtmlModule) {
                binding.rbTab4.visibility = View.VISIBLE
                binding.csjVideo.visibility = View.VISIBLE
                binding.ivRedThree.visibility = if (!MMKVUtil.get(threeTabKey, false)) View.VISIBLE else View.GONE
            } else {
                binding.rbTab4.visibility = View.GONE
                binding.ivRedThree.visibility = View.GONE
                binding.csjVideo.visibility = View.GONE
            }
            // In html mode tab5 is shown, with its red dot until fourTabKey is set.
            if (StartInfoManager.getInstance().getStartInfo().isStartIdiomHtmlModule) {
                binding.rlFive.visibility = View.VISIBLE
                binding.rbTab5.visibility = View.VISIBLE
                binding.ivRedFour.visibility = if (!MMKVUtil.get(fourTabKey, false)) View.VISIBLE else View.GONE
            } else {
                binding.rbTab5.visibility = View.GONE
                binding.rlFive.visibility = View.GONE
            }
            binding.rbComplete.text = "答题"
            binding.ivRedOne.visibility = if (!MMKVUtil.get(oneTabKey, false)) View.VISIBLE else View.GONE
            // The red-group tab and its dot appear only when isOppoRedPacketClose() is false.
            if (!CommonConfig.isOppoRedPacketClose()) {
                binding.rbToutiao.text = "红包群"
                binding.rbToutiao.visibility = View.VISIBLE
                binding.ivRedTwo.visibility = if (!MMKVUtil.get(twoTabKey, false)) View.VISIBLE else View.GONE
                binding.relTwo.visibility = View.VISIBLE
            } else {
                binding.relTwo.visibility = View.GONE
                binding.rbToutiao.visibility = View.GONE
            }
        } else {
            // Nature mode takes its labels and icons from resources and hides every video and tab5
            // view.
            binding.rbToutiao.visibility = View.VISIBLE
            binding.rbComplete.hide()
            binding.rbToutiao.hide()
            binding.rbMine.hide()
            binding.rbTab3.visibility = View.VISIBLE
            binding.rbTab3.hide()
            binding.csjVideo.visibility = View.GONE
            binding.rlFive.visibility = View.GONE
            binding.rbTab5.visibility = View.GONE
            binding.rbTab4.visibility = View.GONE
            binding.ivRedThree.visibility = View.GONE
            binding.rbComplete.text = getString(R.string.str_step_tab_guide_book)
            binding.rbToutiao.text = getString(R.string.str_step_tab_water)
            binding.rbTab3.text = getString(R.string.str_step_tab_meditation)
            ViewUtils.setDrawableTop(binding.rbHome, R.drawable.main_selector_tab_home)
            ViewUtils.setDrawableTop(binding.rbComplete.radioButton, R.drawable.main_selector_tab_guidebook)
            ViewUtils.setDrawableTop(binding.rbToutiao.radioButton, R.drawable.main_selector_tab_water)
            ViewUtils.setDrawableTop(binding.rbTab3.radioButton, R.drawable.main_selector_tab_meditation)
            ViewUtils.setDrawableTop(binding.rbMine.radioButton, R.drawable.main_selector_tab_mine)
        }
        // The home-tab flag is cleared here and set again only when no source below matches. The
        // red-group, answer, video and idiom sources leave the choice of tab to their handlers.
        CommonStepUtils.getInstance().setMIsHomeTab(false)
        /**
         * 没有指定来源时默认切换到首页 Tab（索引 0）
         */

        if (TextUtils.equals(fromSource, "fg_red_group")) handleRedGroup() else if (TextUtils.equals(
                fromSource,
                "fg_aqg1"
            )
        ) {
            handleAnswerOne()
        } else if (TextUtils.equals(fromSource, "fg_aq2")) {
            handleAnswerTwo()
        } else if (TextUtils.equals(fromSource, "fg_csj_video")) {
            handleCsjVideo()
        } else if (TextUtils.equals(fromSource, "fg_idiom")) {
            handleIdiom()
        } else {
            CommonStepUtils.getInstance().setMIsHomeTab(true)
            binding.rgBottom.check(R.id.rb_home)
            mFragmentChangeManager.setFragments(0)
        }
    }

    /**
     * lateinit and assigned only in setupFragments, so any access before the first setupFragments
     * call throws.
     */
    private lateinit var mFragmentChangeManager: FragmentChangeManager
    /**
     * Maps the checked radio id to a fragment index, clears that tab's red dot, animates the bar
     * colour, toggles the video overlay and may render an interstitial. Example in non-nature mode
     * with isOppoRedPacketClose() false: rb_tab4 gives position 3, switches the status bar to a
     * light font, calls setData, and later shows the overlay; rb_tab5 also gives 3 but tracks
     * WordClick instead.
     */
    private val tabCheckListener: RadioGroupX.OnCheckedChangeListener =
        RadioGroupX.OnCheckedChangeListener { group, checkedId ->
            ImmersionBar.with(this).statusBarDarkFont(true).init()
            var position: Int
            when (checkedId) {
                R.id.rb_complete -> position = 1
                R.id.rb_toutiao -> position = 2
                R.id.rb_tab3 -> position = 3
                R.id.rb_tab4 -> {
                    if (CommonConfig.isNature()) position = 0
                    else {
                        ImmersionBar.with(this).statusBarDarkFont(false).init()
                        position = if (CommonConfig.isOppoRedPacketClose()) 2 else 3
                        binding.homeCsjVideoLayout.setData()
                    }
                }

                R.id.rb_tab5 -> {
                    if (CommonConfig.isNature()) position = 0
                    else {
                        position = if (CommonConfig.isOppoRedPacketClose()) 2 else 3
                        TrackingCategory.onHomepageEvent("WordClick")
                    }
                }

                // Mine maps to the last index; any other unmatched id maps to home at 0.
                R.id.rb_mine -> position = allSize - 1
                else -> position = 0
            }
            // Red dots: index 1 sets oneTabKey, index 2 sets twoTabKey only while the red-group
            // tab exists, and index 3 sets both threeTabKey and fourTabKey.
            if (!CommonConfig.isNature()) {
                if (position == 1) {
                    MMKVUtil.set(oneTabKey, true)
                    binding.rbComplete.hide()
                    binding.ivRedOne.clearAnimation()
                    binding.ivRedOne.visibility = View.GONE
                } else if (position == 2) {
                    binding.rbToutiao.hide()
                    if (!CommonConfig.isOppoRedPacketClose()) {
                        MMKVUtil.set(twoTabKey, true)
                        binding.ivRedTwo.clearAnimation()
                        binding.ivRedTwo.visibility = View.GONE
                    }
                } else if (position == 3) {
                    MMKVUtil.set(threeTabKey, true)
                    MMKVUtil.set(fourTabKey, true)
                    binding.ivRedThree.clearAnimation()
                    binding.ivRedThree.visibility = View.GONE
                    binding.ivRedFour.clearAnimation()
                    binding.ivRedFour.visibility = View.GONE
                }
            }
            // The start colour is read through tabCsjVideoIsSelect() before setMStepTabIndex below
            // records the new index; the end colour is dark only when moving to the visible video
            // tab. If the start check holds and the new position is 0, the bar fades from dark to
            // white over 1000 ms.
            val startColor =
                resources.getColor(if (binding.rbTab4.visibility == View.VISIBLE && CommonStepUtils.getInstance().tabCsjVideoIsSelect() && !CommonConfig.isNature()) R.color.COLOR_161616 else com.ad.R.color.white) // 起始颜色
            val endColor =
                resources.getColor(if (binding.rbTab4.visibility == View.VISIBLE && position == (if (CommonConfig.isOppoRedPacketClose()) 2 else 3) && !CommonConfig.isNature()) R.color.COLOR_161616 else com.ad.R.color.white) // 结束颜色
            val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
            colorAnimation.duration = 1000 // 动画时长
            colorAnimation.addUpdateListener { animator -> binding.rgBottom.setBackgroundColor(animator.animatedValue as Int) }
            colorAnimation.start()

            CommonStepUtils.getInstance().setMStepTabIndex(position)
            if (!CommonConfig.isNature() && !StartInfoManager.getInstance().getStartInfo().isStartIdiomHtmlModule) {
                binding.homeCsjVideoLayout.hideDanMu()
            }

            mFragmentChangeManager.setFragments(position)
            if (!CommonConfig.isNature()) {
                // Posted so the overlay change follows the fragment switch. On the video tab it
                // tracks the page show and reloads the danmu; on any other tab it hides the
                // overlay.
                binding.relContainer.post {
                    if (if (CommonConfig.isOppoRedPacketClose()) position == 2 else position == 3) {
                        if (!StartInfoManager.getInstance().getStartInfo().isStartIdiomHtmlModule) {
                            /// 视频数据覆盖层曝光埋点
                            TrackingCategory.onCsjVideoNormal("VideoCashPageShow")
                            binding.homeCsjVideoLayout.getDanMuData(answerGameViewModel)
                            binding.homeCsjVideoLayout.visibility = View.VISIBLE
                            binding.homeCsjVideoLayout.showDanMu()
                        }
                    } else {
                        hideCsjVideoLayout()
                    }
                }
            }
            CommonStepUtils.getInstance().setMIsHomeTab(position == 0)
            if (position != 0) {
                // No interstitial appears when the target is index 3 while tab4 or tab5 is visible
                // in non-nature mode. Otherwise the out-enter flag is cleared, and one is rendered
                // when adPending is set and the target is not index 1.
                if (binding.rbTab4.visibility != View.VISIBLE || position != 3 || CommonConfig.isNature()) {
                    if (binding.rbTab5.visibility != View.VISIBLE || position != 3 || CommonConfig.isNature()) {
                        CommonStepUtils.getInstance().setMIsOutEnter(false)
                        if (adPending && position != 1) {
                            if (ErvsAdCache.isCanShow(2)) {
                                UnionTracking.adPageShow(2, 2)
                            }
                            InterstitialManager.getInstance().render("f_main_tab", this)
                        }
                    }
                }
            }
        }

    /**
     * Red-dot MMKV keys, assigned in onCreate before setupFragments reads them.
     */
    private var oneTabKey = ""
    private var twoTabKey = ""
    private var threeTabKey = ""
    private var fourTabKey = ""

    /**
     * Two back presses within 2000 ms finish the screen. A press at t=0 triggers the widget prompt
     * and a hint toast, and a press at t=1500 finishes. A press at t=2500 instead shows the hint
     * again and restarts the window.
     */
    private fun handleExitKey() {
        val backTime = System.currentTimeMillis()
        val delayTime = 2000
        //快速双击返回退出应用，首次返回时打开添加组件弹窗
        if (backTime - lastBackPressTime > delayTime) {
            AppWidgetController.addAppWidget(this)
            Toast.makeText(this, "再次返回退出应用", Toast.LENGTH_SHORT).show()
            lastBackPressTime = System.currentTimeMillis()
        } else {
            this.finish()
        }
    }

    /**
     * Starts at 0, so with a real wall clock the first press is always outside the 2000 ms window.
     */
    private var lastBackPressTime: Long = 0

    /**
     * The danmu is stopped only outside html mode, but the overlay is hidden in every mode.
     */
    private fun hideCsjVideoLayout() {
        if (!StartInfoManager.getInstance().getStartInfo().isStartIdiomHtmlModule) {
            binding.homeCsjVideoLayout.hideDanMu()
        }
        binding.homeCsjVideoLayout.visibility = View.GONE
    }
}
