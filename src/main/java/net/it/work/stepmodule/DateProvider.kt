package net.it.work.stepmodule

import com.daldania.fastcleaner.common.utils.TimeUtils

class DateProvider {
    companion object {
        @JvmField
        val INSTANCE = this

        /**
         * Today as yyyyMMdd, the date code stored under stepDate.
         */
        fun getTodayDate(): String = TimeUtils.courseDate(TimeUtils.getLongCurrentTime())
    }
}
