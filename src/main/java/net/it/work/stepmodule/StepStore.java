/*
 * Singleton over MMKVUtil storage for step data, with extra work when the key is todayStepNumber.
 * Reading that key also records the value as the current course-day step. For that key,
 * setStepValue stores a value only while CommonStepUtils has a countdown pending, limits the rise
 * by that countdown, and then clears it. saveStepNumber stores values exactly as given. Both
 * writers send a tracking event when the value moves more than 5000 from the last one seen.
 */
package net.it.work.stepmodule;

import android.content.Context;

import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.fastcleaner.common.constants.MMKVConstants;
import com.daldania.fastcleaner.common.helper.EventBinder;
import com.daldania.fastcleaner.common.tracking.TrackingCategory;
import com.daldania.fastcleaner.common.utils.TimeUtils;

import net.it.work.common.utils.CommonStepUtils;
import net.it.work.common.viewmodel.BaseViewModel;

public final class StepStore {
    public static final StepStore INSTANCE = new StepStore();

    /**
     * Skips the update when the value equals the cached course step and that cache is not 0.
     * Otherwise it caches the value, stores it under a key suffixed with today's course date, and
     * appends that date with a trailing comma to the date list, unless the list already contains
     * that text.
     */
    private final void reportCourseStep(int todayStepNum) {
        try {
            int courseStep = CommonStepUtils.Companion.getInstance().getMCourseStep();
            if (courseStep != 0 && courseStep == todayStepNum) {
                return;
            }
            CommonStepUtils.Companion.getInstance().setMCourseStep(todayStepNum);
            String todayDate = TimeUtils.courseDate(TimeUtils.getLongCurrentTime());
            MMKVUtil.set(MMKVConstants.INSTANCE.getMMKV_COURSE_DAY_STEP() + "_" + todayDate, todayStepNum);
            String saveKey = MMKVConstants.INSTANCE.getMMKV_COURSE_DAY_STEP_DATE();
            String dateStrTemp = MMKVUtil.get(saveKey, "");
            if (!dateStrTemp.contains(todayDate)) {
                MMKVUtil.set(saveKey, dateStrTemp + todayDate + ",");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public final void setStepValue(Context context, String key, int value) {
        if (key.equalsIgnoreCase("todayStepNumber")) {
            long currentCountDown = CommonStepUtils.Companion.getInstance().getCountDown();
            if (currentCountDown > 0) {
                int originNum = StepManageUtils.Companion.getInstance().getTodayStepNum();
                // Each countdown unit allows about 2.67 steps. For example, a countdown of 30
                // allows 80: a value 200 above the current count stores current plus 80, while a
                // value below it stores the current count unchanged.
                int normalAddNumByCountDown = (int) (currentCountDown * 2.6666667f);
                int middleNum = value - originNum;
                int addNum = Math.max(Math.min(normalAddNumByCountDown, middleNum), 0);
                int intervalValue = MMKVUtil.get(MMKVConstants.INSTANCE.getMMKV_STEP_IS_INTERVAL_NORMAL_NUM_UPLAOD(), 0);
                // Tracks the first value, or a jump of more than 5000 from the last value seen;
                // for example, last 1000 and new 7000 sends an event.
                if (intervalValue == 0 || Math.abs(value - intervalValue) > 5000) {
                    TrackingCategory.onStepEvent("step", "service step", value + "");
                }
                if (!MMKVUtil.get(MMKVConstants.INSTANCE.getMMKV_STEP_IS_BUGLY_UPLOAD(), false)) {
                    CommonStepUtils.Companion.getInstance().getMSetStep();
                }
                MMKVUtil.set(MMKVConstants.INSTANCE.getMMKV_STEP_IS_INTERVAL_NORMAL_NUM_UPLAOD(), value);
                int mSaveStepValue = (addNum + originNum);
                MMKVUtil.set(key, mSaveStepValue);
                BaseViewModel.Companion.getInstance().setStepActionRecord(mSaveStepValue);
                reportCourseStep(mSaveStepValue);
                EventBinder.getInstance().navEvent(11);
            }
            // The countdown and time record are cleared whether or not a value was stored, so a
            // second call without a new countdown stores nothing.
            CommonStepUtils.Companion.getInstance().setMCountDown(0L);
            MMKVUtil.set(MMKVConstants.INSTANCE.getMMKV_STEP_IS_TIME_RECORD(), 0L);
        } else {
            MMKVUtil.set(key, value);
        }
    }

    public final void saveStepNumber(Context context, String key, int value) {
        int intervalValue = MMKVUtil.get(MMKVConstants.INSTANCE.getMMKV_STEP_IS_INTERVAL_MAX_NUM_UPLAOD(), 0);
        if (intervalValue == 0 || Math.abs(value - intervalValue) > 5000) {
            TrackingCategory.onStepEvent("step", "service set", value + "");
        }
        if (!MMKVUtil.get(MMKVConstants.INSTANCE.getMMKV_STEP_IS_BUGLY_UPLOAD(), false)) {
            CommonStepUtils.Companion.getInstance().getMSetStep();
        }
        CommonStepUtils.Companion.getInstance().setMSetStep(value);
        MMKVUtil.set(MMKVConstants.INSTANCE.getMMKV_STEP_IS_INTERVAL_MAX_NUM_UPLAOD(), value);
        // Unlike setStepValue, this writes the value as given, with no cap or countdown check.
        MMKVUtil.set(key, value);
        EventBinder.getInstance().navEvent(11);
    }

    public final void putString(Context context, String key, String value) {
        MMKVUtil.set(key, value);
    }

    public final int getInt(Context context, String key) {
        // A missing key reads as 0.
        int value = MMKVUtil.get(key, 0);
        if (key.equalsIgnoreCase("todayStepNumber")) {
            // Every read of today's count also updates the course-day record, so even plain reads
            // write to storage.
            reportCourseStep(value);
        }
        return value;
    }

    public final String getString(Context context, String key) {
        // A missing key reads as an empty string, which StepHelper treats as no stored date.
        return MMKVUtil.get(key, "");
    }


}
