package net.it.work.common.utils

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
     * Stops the step service's growth window (mCountDown).
     */
    fun onStop() {
        mCountDown = 0L
    }
}
