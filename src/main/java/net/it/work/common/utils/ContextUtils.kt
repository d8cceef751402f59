package net.it.work.common.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

class ContextUtils {
    companion object {
        private val instance = ContextUtils()
        fun getInstance() = instance
    }

    /**
     * Runs the callback with the context only while its activity is neither finishing nor
     * destroyed.
     */
    fun activityIsNotFinish(context: Context?, callback: (Context) -> Unit) {
        var base = context
        while (base is ContextWrapper && base !is Activity) {
            base = base.baseContext
        }
        if (context != null && (base !is Activity || (!base.isFinishing && !base.isDestroyed))) {
            callback(context)
        }
    }
}
