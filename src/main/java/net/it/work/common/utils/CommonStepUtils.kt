package net.it.work.common.utils

import com.daldania.basecommon.utils.MMKVUtil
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

    /**
     * The app came back from the background.
     */
    @JvmField
    var mIsBackGroundEnter = false

    /**
     * The home tab is the selected one.
     */
    @JvmField
    var mIsHomeTab = true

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
