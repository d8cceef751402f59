package com.elrivel.net.red.module.home.viewmodel

import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.elrivel.net.red.module.home.bean.RankItem
import com.google.gson.reflect.TypeToken
import com.max.get.common.BazPreLoadHelper
import net.it.work.common.bean.HomeStepInfo
import net.it.work.common.bean.SysInfo
import net.it.work.common.viewmodel.BaseViewModel
import net.it.work.stepmodule.StepManageUtils

/**
 * The home page's data from the server: the user's home info (mBlockHomeInfo, also kept as
 * HomeStepInfo), today's step rank and the app config; and the countdown of the countdown red
 * packet.
 */
class HomeViewModel : BaseViewModel() {
    /**
     * The last home info; null when a load brought none.
     */
    val mBlockHomeInfo = MutableLiveData<HomeStepInfo?>()

    private var countDownTimer: CountDownTimer? = null

    /**
     * Sends today's steps and loads the home info. The locally counted exchanges
     * (walk_exchange_count) are kept; the server does not know them.
     */
    fun getHomeInfo(context: Context?) {
        request<HomeStepInfo>("home/info", mapOf("step" to StepManageUtils.getInstance().todayStepNum),
            HomeStepInfo::class.java) { info ->
            info?.let {
                it.originalIntegral = it.integral
                it.walk_exchange_count = HomeStepInfo().data.walk_exchange_count
                it.addData()
            }
            mBlockHomeInfo.value = info
        }
    }

    /**
     * Today's step rank, best first; null when it could not be loaded.
     */
    fun getHomeRankInfo(context: Context?, callback: (List<RankItem>?) -> Unit) {
        request("home/rank", emptyMap<String, Any>(),
            TypeToken.getParameterized(List::class.java, RankItem::class.java).type, callback)
    }

    /**
     * Loads the app config into SysInfo; without isRefresh a config already loaded is kept. The
     * callback gets the config, or null when none could be had.
     */
    fun getSysAppConfig(context: Context?, isRefresh: Boolean, callback: ((SysInfo?) -> Unit)?) {
        val cached = SysInfo().data
        if (!isRefresh && cached.coinMaxNum >= 0) {
            callback?.invoke(cached)
            return
        }
        request<SysInfo>("sys/config", emptyMap<String, Any>(), SysInfo::class.java) { info ->
            info?.addData()
            callback?.invoke(info)
        }
    }

    /**
     * Counts millis down on the main looper: each second onTick gets the time left as "mm:ss" and
     * as words for a toast, then onFinish runs. A new countdown replaces the running one.
     */
    fun startGetRewardCountDown(millis: Long, onFinish: () -> Unit, onTick: (String, String) -> Unit) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = (millisUntilFinished + 999) / 1000
                onTick(String.format("%02d:%02d", seconds / 60, seconds % 60), "${seconds / 60}分${seconds % 60}秒")
            }

            override fun onFinish() = onFinish()
        }.start()
    }

    /**
     * Preloads the home page's reward video (position 7, the one its lucky button plays).
     */
    fun initVideo() {
        BazPreLoadHelper.preload(7)
    }

    override fun onCleared() {
        countDownTimer?.cancel()
    }
}
