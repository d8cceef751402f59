package net.it.work.common.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import com.daldania.network.NetClient
import com.daldania.network.listener.OnServerResponseListener
import com.daldania.network.model.BaseResponse
import com.max.get.network.ResponseHelper
import java.lang.reflect.Type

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
