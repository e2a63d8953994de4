/*
 * Log levels with lowercase raw strings, parsed back by getLogLevel.
 */
package com.sdk.getidlib.internal

internal enum class LogLevel(val rawValue: String) {
    DEBUG("debug"), INFO("info"), WARNING("warning"), ERROR("error");

    companion object {
        /**
         * Linear scan with an exact, case-sensitive match: "info" gives INFO, but "INFO" or an
         * unknown string gives null.
         */
        fun getLogLevel(rawValue: String): LogLevel? {
            val values: Array<LogLevel> = values()
            for (i in 0 until values.size) {
                if (values[i].rawValue == rawValue) {
                    return values[i]
                }
            }
            return null
        }

    }
}
