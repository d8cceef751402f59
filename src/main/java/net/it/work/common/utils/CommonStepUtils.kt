package net.it.work.common.utils

import com.daldania.basecommon.utils.MMKVUtil
import com.daldania.fastcleaner.common.CommonConfig
import com.daldania.fastcleaner.common.constants.MMKVConstants
import net.it.work.stepmodule.StepManageUtils

/**
 * Step state shared by the step service and the pages.
 */
class CommonStepUtils {
    companion object {
        private val instance = CommonStepUtils()

        @JvmStatic
        fun getInstance() = instance
    }

    /**
     * Today's steps as last copied to the course's per-day record.
     */
    var mCourseStep = 0

    /**
     * Seconds during which the step service may add steps (StepStore.setStepValue).
     */
    var mCountDown = 0L

    /**
     * The last step count set exactly (StepStore.saveStepNumber).
     */
    var mSetStep = 0

    fun getCountDown() = mCountDown

    /**
     * The home page is on screen, so its dialogs may show.
     */
    var mIsShowHomeDialog = false

    /**
     * The app was opened from outside (a notification, the widget…); the home page then skips its
     * dialog chain once.
     */
    @JvmField
    var mIsOutEnter = false
    fun setMIsOutEnter(value: Boolean) {
        mIsOutEnter = value
    }

    /**
     * The app came back from the background.
     */
    @JvmField
    var mIsBackGroundEnter = false
    fun setMIsBackGroundEnter(value: Boolean) {
        mIsBackGroundEnter = value
    }

    /**
     * The home tab is the selected one.
     */
    @JvmField
    var mIsHomeTab = true
    fun setMIsHomeTab(value: Boolean) {
        mIsHomeTab = value
    }

    /**
     * The home page's current tab index, and whether it has the feed video tab.
     */
    @JvmField
    var mStepTabIndex = 0
    fun setMStepTabIndex(value: Int) {
        mStepTabIndex = value
    }

    @JvmField
    var mIsShowCsjVideo = false
    fun setMIsShowCsjVideo(value: Boolean) {
        mIsShowCsjVideo = value
    }

    /**
     * The feed video tab is the current one (its index follows the red packet group switch).
     */
    fun tabCsjVideoIsSelect() =
        mIsShowCsjVideo && mStepTabIndex == if (CommonConfig.isOppoRedPacketClose()) 2 else 3

    /**
     * The home page showed an interstitial.
     */
    private var homeIsShowAd = false
    fun setHomeIsShowAd(value: Boolean) {
        homeIsShowAd = value
    }

    fun getHomeIsShowAd() = homeIsShowAd

    /**
     * Entries from outside into the answer game (first question, with its result; second) and the
     * red packet group, for those modules to read.
     */
    @JvmField
    var mIsOutEnterAnswerOne = false
    fun setMIsOutEnterAnswerOne(value: Boolean) {
        mIsOutEnterAnswerOne = value
    }

    @JvmField
    var mIsOutEnterAnswerResult = false
    fun setMIsOutEnterAnswerResult(value: Boolean) {
        mIsOutEnterAnswerResult = value
    }

    @JvmField
    var mIsOutEnterAnswerTwo = false
    fun setMIsOutEnterAnswerTwo(value: Boolean) {
        mIsOutEnterAnswerTwo = value
    }

    @JvmField
    var mIsOutRedGroupEnter = false
    fun setMIsOutRedGroupEnter(value: Boolean) {
        mIsOutRedGroupEnter = value
    }

    /**
     * The step page stopped or is covered: the step service may add no more steps until a new
     * countdown is given.
     */
    fun onStop() {
        mCountDown = 0L
    }

    /**
     * Today's steps.
     */
    fun getTodayStepNum(): Int = StepManageUtils.getInstance().todayStepNum

    /**
     * The new-user red packet was claimed on this device.
     */
    fun getIsGetNewRedPacket(): Boolean = MMKVUtil.get(MMKVConstants.MMKV_IS_GET_NEW_RED_PACKET, false)
}
