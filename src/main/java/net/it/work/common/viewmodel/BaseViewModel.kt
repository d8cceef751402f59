package net.it.work.common.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel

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
}
