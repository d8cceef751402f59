/*
 * Times how long a rewarded video ad stays on screen and, while the app is in the background,
 * decides either to hold back a feature guide (interceptFg) or to launch RecallActivity so the
 * user comes back. onRenderingSuccess starts a session: it clears old state, reads the reward time
 * and the retry wait list from config, and may add a progress label to the ad's window. Each
 * startIntervalTask call counts as one tick, adding to render_time in the foreground or to
 * backgroundTime in the background, and compares the sum against the current retry wait. doJump
 * followed by recallSuccess marks a recall as done, and all state lives in the one instance from
 * getInstance.
 */
package com.daldania.fastcleaner.common.manager;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.max.get.common.BazPreLoadHelper;
import com.max.get.download.optimize.WaAdDownloadPolling;
import com.max.get.model.AdData;
import com.max.get.model.Parameters;
import com.max.get.utils.AdGet;
import com.daldania.basecommon.track.CommonTracking;
import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.basecommon.utils.DensityUtils;
import com.daldania.basecommon.utils.ScreenUtils;
import com.daldania.fastcleaner.common.R;
import com.daldania.fastcleaner.common.base.RecallActivity;
import com.daldania.fastcleaner.common.databinding.ViewTip1Binding;
import com.daldania.fastcleaner.common.model.StartInfo;
import com.daldania.fastcleaner.common.tracking.TrackingCategory;
import com.daldania.fastcleaner.common.utils.CommonUtils;
import com.daldania.lock.utils.SystemHelper;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoManager {

    private boolean renderSuccess = false;      //是否在展示视频
    private int render_time = 0;                // 展示当前广告的 时间
    private boolean isFirstBackground = false;
    private int backgroundTime = 0;             // 后台展示时长
    private boolean isDoRecall = false;
    private boolean isRecallSuccess = false;
    private int reward_time = 30;               // 激励视频有效的时间

    private int ad_position;      // 广告位
    /**
     * True only on background ticks where the ad has earned its reward but shown plus background
     * time is still under the wait; every other path clears it.
     */
    private boolean interceptFg = false;
    /**
     * Set by doJump, cleared by reset; recallSuccess only records a recall while this is true.
     */
    private boolean doJump = false;
    private Activity currentActivity; // 激励视频所在的 Activity
    private Activity secondActivity;            //二级页
    /**
     * Guard so each RewardVideoRecallTime event is sent at most once per window; the intercept
     * branch and reset clear them.
     */
    private boolean isTrackingTimeOkFront = false;
    private boolean isTrackingTimeOkBg = false;
    /**
     * 激励视频唤醒时配置的递增重试数组
     */
    private String[] retryTimeArray;

    /**
     * 当前重试的下标
     */
    private int retryIndex = 0;
    private int ad_scenes;

    /**
     * INSTANCE is created when Holder is first loaded, which happens on the first getInstance
     * call.
     */
    public static class Holder{
        public static RewardVideoManager INSTANCE = new RewardVideoManager();

        private Holder() {}
    }
    public static RewardVideoManager getInstance() {
        return Holder.INSTANCE;
    }
    /**
     * Splits the comma list of wait times. A null config makes split throw, and so does a first
     * entry that is not a number (the fallbacks read it), so the list falls back to the single
     * value 50.
     */
    private String[] getWaitTime(String recall_bs_time) {
        String[] waitTimeArray;
        try {
            waitTimeArray = recall_bs_time.split(",");
            Integer.parseInt(waitTimeArray[0]);
        } catch (Exception e) {
            e.printStackTrace();
            waitTimeArray = new String[]{"50"};
        }

        return waitTimeArray;
    }

    private AdData adData;
    /**
     * Wait for the current retry: the entry at retryIndex, or entry 0 if that entry is not a
     * number. With no array, or retryIndex past its end, the first entry of a fresh split is used.
     * Example: config "20,40,60" with retryIndex 1 gives 40, and retryIndex 3 gives 20.
     */
    private int getFirstWaitTime(String recall_bs_time) {
        int first_wait = 0;
        if (retryTimeArray != null && retryTimeArray.length > 0 && retryTimeArray.length > retryIndex) {
            // 有配置
            try {
                first_wait = Integer.parseInt(retryTimeArray[retryIndex]);
            } catch (Exception e) {
                e.printStackTrace();
                first_wait = Integer.parseInt(retryTimeArray[0]);
            }
        } else {
            // 无重试配置时兼容
            first_wait = Integer.parseInt(getWaitTime(recall_bs_time)[0]);
        }
        return first_wait;

    }
    private ViewTip1Binding binding;
    private View rootView;
    public void onRenderingSuccess(Activity activity, Parameters params, AdData adData) {
        // Must run first so counters and flags from the previous ad do not leak into this session.
        reset();
        this.adData = adData;
        this.renderSuccess = true;
        // Replaces the default of 30 for this session; progress and the effective check both
        // divide or compare against it.
        reward_time = WaAdDownloadPolling.getInstance().getDownloadRate().close_reward_verify_time;

        // Captured now; a later recall only launches while this activity is still alive.
        secondActivity = CommonUtils.getSecondActivity();
        ad_position = params.position;
        ad_scenes = params.scenes;
        this.currentActivity = activity;
        StartInfo startInfo = StartInfoManager.getInstance().getStartInfo();
        // 读取召回重试的等待时长配置
        retryTimeArray = getWaitTime(startInfo.recall_bs_time);
        // 复原重试的index
        retryIndex = 0;
        // pid 为 13 的广告不开启标签
        int recall_label_open = startInfo.recall_label_open;
        if (adData.pid == 13) {
            // Only this ad's copy: the cached StartInfo keeps the label on for later ads.
            recall_label_open = 0;
        }
        // The label is added on top of the ad activity's content, with a top margin of the status
        // bar height plus 70dp so it sits below the status bar; binding is kept so refreshProgress
        // can update processBar.
        if (recall_label_open == 1) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.view_tip1,
                    null, false);
            rootView = binding.getRoot();
            // 在窗口顶部添加进度标签
            Window window = activity.getWindow();
            window.setGravity(Gravity.TOP);
            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(width, height);
            labelParams.topMargin = (ScreenUtils.getStatusHeight() + DensityUtils.dp2px(70f));
            window.addContentView(rootView, labelParams);
            Map<String, String> keyMaps = new HashMap<>();
            keyMaps.put("Scenes", "" + ad_scenes);
            CommonTracking.onUmEventObject(BaseCommonUtil.getApp(),
                    "RewardVideoLabelShow", keyMaps);

        }

    }

    public void doJump() {
        this.doJump = true;
    }

    public void recallSuccess() {
        if (doJump) {
            reset();
            // Set after reset, because reset clears this flag as well.
            this.isRecallSuccess = true;
            try {
                Map<String, String> keyMaps = new HashMap<>();
                keyMaps.put("Scene", "" + ad_scenes);
                CommonTracking.onUmEventObject(BaseCommonUtil.getApp(),
                        "RewardVideoRecallSuccess", keyMaps);
            } catch (Exception e) {
                e.printStackTrace();
            }
            TrackingCategory.onDesktopGuideEvent("DesktopGuidePopupBtnClick", "Recall激励广告召回");
        }
    }

    /**
     * Ticks do nothing except clear interceptFg until onRenderingSuccess has set renderSuccess.
     */
    public void startIntervalTask() {

        if (!renderSuccess) {
            interceptFg = false; // 没有渲染成功取消弹窗
            return;
        }
        boolean is_front = SystemHelper.isRunningForeground(BaseCommonUtil.getApp());
        StartInfo startInfo = StartInfoManager.getInstance().getStartInfo();
        int first_wait = getFirstWaitTime(startInfo.recall_bs_time);

        if (is_front) {  //    前台刷新时间
            // Only ads other than pid 13 stop here when the ad activity is null or finishing.
            if (adData.pid != 13) {
                if (currentActivity == null || currentActivity.isFinishing()) {
                    return;
                }
            }
            boolean isTopAdActive = AdGet.isTopAdActive(currentActivity);
            // Time counts only while the ad is the top active screen; a foreground tick also marks
            // the next background tick as the first, so background time restarts.
            if (renderSuccess && isTopAdActive) {
                render_time++;
                isFirstBackground = false;
                backgroundTime = 0;
                // Progress is render_time over reward_time, capped at 1: with 30, 15 ticks give 0.5.
                refreshProgress(render_time / (float) reward_time);
                // From here on every foreground tick sends RewardVideoRecallEffective. The timing
                // event is typed valid if first_wait is passed after the reward time and invalid
                // if before: with reward_time 30 and first_wait 20, tick 21 sends the invalid type
                // once.
                if (render_time >= reward_time) {
                    CommonTracking.onUmEvent("RewardVideoRecallEffective");
                    if (render_time > first_wait && !isTrackingTimeOkFront) {
                        try {
                            isTrackingTimeOkFront = true;
                            Map<String, String> keyMaps = new HashMap<>();
                            keyMaps.put("Type", "前台有效");
                            keyMaps.put("text", "" + first_wait);
                            CommonTracking.onUmEventObject(BaseCommonUtil.getApp(), "RewardVideoRecallTime", keyMaps);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (render_time > first_wait && !isTrackingTimeOkFront) {
                    try {
                        isTrackingTimeOkFront = true;
                        Map<String, String> keyMaps = new HashMap<>();
                        keyMaps.put("Type", "前台无效");
                        keyMaps.put("text", "" + first_wait);
                        CommonTracking.onUmEventObject(BaseCommonUtil.getApp(), "RewardVideoRecallTime", keyMaps);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // With the screen off this tick is not counted and nothing is held back.
            if (!MyPowerManager.getInstance().isScreenOn()) {
                interceptFg = false;
                return;
            }
            // 在后台进行激励计时
            if (!isFirstBackground) {
                backgroundTime = 0;
            }

            backgroundTime++; // 每次轮检后台时长+1
            isFirstBackground = true;
            // The ad counts as earned if the preload helper reports a reward for this position or
            // the shown time reached reward_time.
            boolean isReward = BazPreLoadHelper.isReward(ad_position);

            boolean isNeed = false;
            // Example: 25 seconds shown plus 10 in the background gives 35.
            int waitTime = backgroundTime + render_time; //视频展示时长+后台时长
            if (isReward || render_time >= reward_time) {
                isNeed = true;
            }
            // 满足激励条件且未到等待时长时拦截功能引导
            // pid 为 13 时不走召回功能
            if (startInfo.recall_open == 1 && adData.pid != 13 && renderSuccess) {
                // With first_wait 50 and waitTime 35 the guide is held back. Clearing isDoRecall
                // and the tracking flags lets a later recall and its events happen again.
                if (isNeed && waitTime < first_wait) {
                    interceptFg = true;
                    isDoRecall = false;
                    isTrackingTimeOkBg = false;
                    isTrackingTimeOkFront = false;
                } else {
                    interceptFg = false;
                }

            } else {
                interceptFg = false;
            }

            // && binds tighter than ||, so the session ends on a recall success, or when
            // retryIndex has passed the last entry: with three entries, index 3 stops.
            if (isRecallSuccess || retryTimeArray != null && retryIndex > retryTimeArray.length - 1) {
                //当已经引导成功，或者超出了重试
                reset();
                isRecallSuccess = false;
                interceptFg = false;
                retryIndex = 0;
                return;
            }
            first_wait = getFirstWaitTime(startInfo.recall_bs_time);
            // Needs waitTime strictly above first_wait, so at exactly first_wait neither intercept
            // nor recall happens.
            boolean isRecall = startInfo.recall_open == 1 && waitTime > first_wait && !isDoRecall && renderSuccess && adData.pid != 13;

            // Sent once per window even when the reward is not earned; the type records which case
            // applied.
            if (isRecall && !isTrackingTimeOkBg) {
                try {
                    isTrackingTimeOkBg = true;
                    Map<String, String> keyMaps = new HashMap<>();
                    keyMaps.put("Type", isNeed ? "后台且有效" : "后台且无效");
                    keyMaps.put("text", "" + first_wait);
                    CommonTracking.onUmEventObject(BaseCommonUtil.getApp(), "RewardVideoRecallTime", keyMaps);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (isRecall && isNeed) {
                // isDoRecall blocks further launches until the intercept branch or reset clears
                // it; retryIndex moves on to the next configured wait.
                isDoRecall = true;
                isRecallSuccess = false;
                if (secondActivity != null && !secondActivity.isFinishing()) {
                    interceptFg = false;
                    // 唤醒后，重试递增下标+1
                    retryIndex++;
                    RecallActivity.start(ad_position,ad_scenes);


                } else {
                    // The second-level page is gone, so the session is dropped: renderSuccess
                    // false makes later ticks return early.
                    isDoRecall = false;
                    renderSuccess = false;
                    interceptFg = false;
                    isTrackingTimeOkBg = false;
                    isTrackingTimeOkFront = false;
                    Map<String, String> keyMaps = new HashMap<>();
                    keyMaps.put("Scenes", "" + ad_scenes);
                    CommonTracking.onUmEventObject(BaseCommonUtil.getApp(),
                            "RewardVideoRecallFail", keyMaps);
                }

            }

        }
    }
    /**
     * Clamps to 1 and posts to the bar's view so setProgress runs on the UI thread; nothing
     * happens without a live activity and an inflated label.
     */
    public void refreshProgress(final float progress) {
        if (isCanRefresh()) {
            final float _progress = progress > 1f ? 1f : progress;
            binding.processBar.post(new Runnable() {
                @Override
                public void run() {
                    binding.processBar.setProgress(_progress);
                }
            });
        }

    }
    private boolean isCanRefresh() {
        if (currentActivity != null && !currentActivity.isFinishing() && binding != null) {
            return true;
        }
        return false;
    }
    /**
     * Clears per-session counters and flags only; retryIndex, retryTimeArray, reward_time, adData,
     * the activities and binding keep their values, so callers reset retryIndex themselves.
     */
    public void reset() {
        this.doJump = false;
        this.renderSuccess = false;
        this.isDoRecall = false;
        this.isTrackingTimeOkBg = false;
        this.isTrackingTimeOkFront = false;
        this.render_time = 0;
        this.backgroundTime = 0;
        this.ad_position = 0;
        this.ad_scenes = 0;
        this.interceptFg = false;
        this.isRecallSuccess = false;
    }

    /**
     * Drops this object's reference to the label view after stopping its animation.
     */
    public void close() {
        reset();
        try {
            if (rootView != null) {
                rootView.clearAnimation();
                rootView.removeCallbacks(null);
                rootView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Value set by the latest tick; false after reset.
     */
    public boolean isInterceptFg() {
        return interceptFg;
    }


    public Activity getSecondActivity() {
        return secondActivity;
    }
}
