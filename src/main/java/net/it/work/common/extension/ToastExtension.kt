package net.it.work.common.extension

import com.daldania.fastcleaner.common.utils.CommonToastUtils

/**
 * Shows this text as a short toast.
 */
fun String.showToast() = CommonToastUtils.showToast(this)
