/*
 * Keeps a per-day step count in key-value storage through StepStore, and rolls it over when the
 * stored stepDate differs from DateProvider's today. Reads and writes of today's values first
 * compare dates and call checkAndResetDay. On a new day that method adds yesterday's count to
 * last_total_step, zeroes today's values, records the new date and calls initDailyStep.
 * initDailyStep adds a random number of steps chosen by the current hour. Once its init flag is
 * set, it adds nothing more.
 */
package net.it.work.stepmodule;

import android.content.Context;
import android.text.TextUtils;

import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.fastcleaner.common.CommonConfig;
import com.daldania.fastcleaner.common.constants.MMKVConstants;
import com.daldania.fastcleaner.common.utils.CommonUtils;
import com.daldania.fastcleaner.common.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import net.it.work.common.ModuleTagConstants;

/**
 * 计步工具类
 */
public class StepHelper {
    /**
     * The record key is emptied before any check. The method then exits without adding steps if no
     * network time is stored, if the channel-and-nature condition holds, or if the init flag is
     * already set.
     */
    private static void initDailyStep(Context context) {
        try {
            MMKVUtil.set(MMKVConstants.INSTANCE.getMMKV_STEP_LEVEL_RECORD_FX(), "");

            long netTimeStamp = 0;
            try {
                // Only whether the stored value is zero matters here; the scaled result is not
                // used later.
                netTimeStamp = MMKVUtil.get("nettime", 0L) * 1000;
            } catch ( Exception e) {
                e.printStackTrace();
            }
            if(netTimeStamp == 0){
                return;
            }

            if (CommonUtils.isHuaWeiChannel() && CommonConfig.isNature()) {
                return;
            }
            if (MMKVUtil.get(MMKVConstants.INSTANCE.getMMKV_STEP_IS_INIT_NUM(), false)) {
                return;
            }

            // Formats the current time as a 24-hour hour; for example, "09" parses to 9.
            SimpleDateFormat format = new SimpleDateFormat("HH", Locale.getDefault());
            String date = format.format(TimeUtils.getLongCurrentTime());

            if (TextUtils.isDigitsOnly(date)) {
                int dayOfHour = Integer.parseInt(date);
                int finalStepNum = 0;
                // Upper bounds are exclusive, so hours 19 to 23 give 1000 to 5499. Hours 0 to 5
                // fall to the final else and use the same 1000 to 1999 range as 6 and 7.
                if (dayOfHour >= 6 && dayOfHour < 8) {
                    finalStepNum = getRandomNum(1000, 2000);
                } else if (dayOfHour >= 8 && dayOfHour < 10) {
                    finalStepNum = getRandomNum(1000, 2300);
                } else if (dayOfHour >= 10 && dayOfHour < 12) {
                    finalStepNum = getRandomNum(1000, 3000);
                } else if (dayOfHour >= 12 && dayOfHour < 16) {
                    finalStepNum = getRandomNum(1000, 4000);
                } else if (dayOfHour >= 16 && dayOfHour < 19) {
                    finalStepNum = getRandomNum(500, 5000);
                } else if (dayOfHour >= 19 && dayOfHour < 24) {
                    finalStepNum = getRandomNum(1000, 5500);
                }else {
                    finalStepNum = getRandomNum(1000, 2000);
                }

                int currentTodayStep = StepStore.INSTANCE.getInt(context, "todayStepNumber");
                long homeTime = MMKVUtil.get(MMKVConstants.INSTANCE.getMMKV_HOME_STEP_TIME(), 0L);
                int currentTodayStepNum = (currentTodayStep + finalStepNum);
                // Raises the home step time to at least 75% of the new total. For example, 2000
                // existing steps plus 1500 gives 3500 and a candidate of 2625, which is kept only
                // if it is larger than the stored value.
                MMKVUtil.set(MMKVConstants.INSTANCE.getMMKV_HOME_STEP_TIME(), Math.max(homeTime, (long) (currentTodayStepNum * 0.75f)));
                StepStore.INSTANCE.saveStepNumber(context, "todayStepNumber", currentTodayStepNum);
                // Because the flag is set last, an exception above leaves it unset, so a later
                // call may try again.
                MMKVUtil.set(MMKVConstants.INSTANCE.getMMKV_STEP_IS_INIT_NUM(), true);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A random number in [start, end).
     */
    public static int getRandomNum(int start, int end) {
        // end must exceed start, or nextInt throws IllegalArgumentException.
        return new Random().nextInt(end - start) + start;
    }


    /**
     * Writes stepCount directly through saveStepNumber, then resets if the date is missing or
     * stale or the previous count was 0. On a new day, the reset adds the value just saved to
     * last_total_step and then zeroes it.
     */
    public static void setTodayStep(Context context, int stepCount) {
        String stepDate = StepStore.INSTANCE.getString(context, "stepDate");
        int originalStep = StepStore.INSTANCE.getInt(context, "todayStepNumber");
        StepStore.INSTANCE.saveStepNumber(context, "todayStepNumber", stepCount);
        if ("".equals(stepDate) || !stepDate.equals(DateProvider.INSTANCE.getTodayDate()) || originalStep == 0) {
            checkAndResetDay(context);
        }
    }

    /**
     * Same flow as setTodayStep, but it writes through setStepValue. For todayStepNumber,
     * setStepValue stores nothing unless a countdown is pending, and it may store less than
     * stepCount.
     */
    public static void setTodaySteps(Context context,int stepCount) {
        String date = StepStore.INSTANCE.getString(context, "stepDate");
        int lastSteps = StepStore.INSTANCE.getInt(context, "todayStepNumber");
        StepStore.INSTANCE.setStepValue(context, "todayStepNumber", stepCount);
        if ("".equals(date) || !date.equals(DateProvider.INSTANCE.getTodayDate()) || lastSteps == 0) {
            checkAndResetDay(context);
        }
    }

    /**
     * The reset runs first, so zeroing todayLastReceiveStepNumber on a rollover cannot overwrite
     * the value saved after it.
     */
    public static void saveLastReceiveStep(Context context,int lastReceiveNumber) {
        String date = StepStore.INSTANCE.getString(context, "stepDate");
        if ("".equals(date) || !date.equals(DateProvider.INSTANCE.getTodayDate())) {
            checkAndResetDay(context);
        }
        StepStore.INSTANCE.setStepValue(context, "todayLastReceiveStepNumber", lastReceiveNumber);
    }
    public static void saveLastTotalStep(Context context,int lastReceiveNumber) {
        StepStore.INSTANCE.setStepValue(context,  "last_total_step", lastReceiveNumber);
    }
    /**
     * When count exceeds today's value, last_total_step drops by the difference; for example,
     * today at 3000 and count 3500 subtracts 500. count is then saved as the last received step.
     */
    public static void updateStepCount(Context context,int count){
        int lastTodayStepNumber = getTodayStep(context);
        if(count > lastTodayStepNumber){
            saveLastTotalStep(context,getLastTotalStep(context) - (count - lastTodayStepNumber));
        }
        saveLastReceiveStep(context,count);
    }

    /**
     * Handles three cases. With no stored date it starts fresh and leaves the total alone. With a
     * different date it adds today's count to last_total_step before zeroing. With the same date
     * and a zero count it only calls initDailyStep, which its flag may skip.
     */
    public static void checkAndResetDay(Context context) {
        StepStore stepStore = StepStore.INSTANCE;
        String date = stepStore.getString(context, "stepDate");
        DateProvider.Companion dateProvider = DateProvider.INSTANCE;
        if ("".equals(date)) {
            MMKVUtil.set(MMKVConstants.INSTANCE.getMMKV_HOME_STEP_TIME(), 0L);
            stepStore.saveStepNumber(context, "todayStepNumber", 0);
            stepStore.putString(context, "stepDate", dateProvider.getTodayDate());
            stepStore.setStepValue(context, "todayLastReceiveStepNumber", 0);
            initDailyStep(context);
        } else if (!date.equals(dateProvider.getTodayDate())) {
            MMKVUtil.set(MMKVConstants.INSTANCE.getMMKV_HOME_STEP_TIME(), 0L);
            int lastTotalStep = StepStore.INSTANCE.getInt(context, "last_total_step");
            int todayStepNumber = StepStore.INSTANCE.getInt(context, "todayStepNumber");
            StepStore.INSTANCE.setStepValue(context, "last_total_step", (lastTotalStep + todayStepNumber));
            List<StepHistoryItem> list = new ArrayList<>();
            StepHistoryItem item = new StepHistoryItem();
            item.stepCount = todayStepNumber;
            list.add(item);
            // historyStepData is emptied on every rollover.
            StepStore.INSTANCE.putString(context, "historyStepData", "");
            StepStore.INSTANCE.saveStepNumber(context, "todayStepNumber", 0);
            StepStore.INSTANCE.putString(context, "stepDate", dateProvider.getTodayDate());
            StepStore.INSTANCE.setStepValue(context, "todayLastReceiveStepNumber", 0);
            initDailyStep(context);
        } else if (StepStore.INSTANCE.getInt(context, "todayStepNumber") == 0) {
            initDailyStep(context);
        }
    }

    public static int getTodayStep(Context context) {
        // A null context returns -1 instead of a count, so callers comparing against this value
        // must allow for it.
        if(context == null){
            return -1;
        }
        String date = StepStore.INSTANCE.getString(context, "stepDate");
        String dateCode = DateProvider.INSTANCE.getTodayDate();
        if ("".equals(date) || !date.equals(dateCode)) {
            checkAndResetDay(context);
        }
        return StepStore.INSTANCE.getInt(context, "todayStepNumber");
    }
    public static int getLastReceiveStep(Context context) {
        String date = StepStore.INSTANCE.getString(context, "stepDate");
        String dateCode = DateProvider.INSTANCE.getTodayDate();
        if ("".equals(date) || !date.equals(dateCode)) {
            checkAndResetDay(context);
        }
        return StepStore.INSTANCE.getInt(context, "todayLastReceiveStepNumber");
    }
    public static int getLastTotalStep(Context context) {
        return StepStore.INSTANCE.getInt(context, "last_total_step");
    }

    // 今日步数随机增加 20~29 步
    public static void setStepRandom(Context context) {
        int stepNumber = StepStore.INSTANCE.getInt(context, "todayStepNumber");
        int currentRandomNum = new Random().nextInt(10) + 20;
        ModuleTagConstants.INSTANCE.getTAG_MODULE_STEP_LOG();
        // Writes through setStepValue, so the increase is stored only while a countdown is
        // pending, and it is capped by that countdown.
        StepStore.INSTANCE.setStepValue(context, "todayStepNumber", (stepNumber + currentRandomNum));
    }

}
