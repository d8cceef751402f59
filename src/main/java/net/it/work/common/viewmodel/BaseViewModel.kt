package net.it.work.common.viewmodel

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import com.daldania.network.NetClient
import com.daldania.network.listener.OnServerResponseListener
import com.daldania.network.model.BaseResponse
import com.max.get.network.ResponseHelper
import java.lang.reflect.Type
import net.it.work.common.bean.GuideConfigInfo
import net.it.work.common.utils.LoadingUtils

open class BaseViewModel : ViewModel() {
    companion object {
        private val instance = BaseViewModel()
        fun getInstance() = instance
    }

    protected val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The step count of the user's last step action.
     */
    var stepActionRecord = 0

    /**
     * Runs r on the main thread after time milliseconds.
     */
    fun delayTime(time: Long, r: Runnable) {
        mainHandler.postDelayed(r, time)
    }

    /**
     * Fetches the new-user guide's config; the callback gets null when the server gives none, and
     * with showError the server's message is toasted then.
     */
    fun getGuideConfig(context: Context?, callback: (GuideConfigInfo?) -> Unit, showError: Boolean) {
        NetClient.post("guide/config", emptyMap<String, Any>(), GuideConfigInfo::class.java, 0,
            object : OnServerResponseListener<GuideConfigInfo> {
                override fun success(requestId: Int, response: BaseResponse<GuideConfigInfo>) {
                    if (ResponseHelper.isQualifedData(response)) callback(response.data) else error(requestId, response)
                }

                override fun error(requestId: Int, response: BaseResponse<GuideConfigInfo>) {
                    if (showError) LoadingUtils.showViewToast(response.message)
                    callback(null)
                }
            })
    }

    /**
     * Posts params to the server's path; answer gets the data of a qualified answer, else null.
     */
    protected fun <T> request(path: String, params: Any, type: Type, answer: (T?) -> Unit) {
        NetClient.post(path, params, type, 0, object : OnServerResponseListener<T> {
            override fun success(requestId: Int, response: BaseResponse<T>) =
                answer(if (ResponseHelper.isQualifedData(response)) response.data else null)

            override fun error(requestId: Int, response: BaseResponse<T>) = answer(null)
        })
    }
}
