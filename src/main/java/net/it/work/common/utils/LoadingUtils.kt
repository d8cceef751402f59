/*
 * Shows a message as a toast through CommonToastUtils.
 */
package net.it.work.common.utils

import com.daldania.fastcleaner.common.utils.CommonToastUtils

object LoadingUtils {
    fun showViewToast(msg: String?) {
        CommonToastUtils.showToast(msg)
    }
}
