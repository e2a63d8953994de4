package io.seon.androidsdk.service

import android.util.Log

/** The SEON SDK's error log ([l]): [b] writes an error's stack trace at a log priority through [ReportSource.logger]. */
class e_2 {
    fun b(error: Throwable, priority: Int) {
        ReportSource.logger.log(priority, Log.getStackTraceString(error))
    }

    companion object {
        @JvmField
        val l = e_2()
    }
}
