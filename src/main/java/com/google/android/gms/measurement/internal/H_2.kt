package com.google.android.gms.measurement.internal

import android.util.Log

/** The measurement service's log, one [Level] per severity: [j] errors, [g] warnings, [o] and [m] debug, [n] verbose. */
class H_2 {
    @JvmField
    val j = Level(Log.ERROR)

    @JvmField
    val g = Level(Log.WARN)

    @JvmField
    val o = Level(Log.DEBUG)

    /** Debug messages about consent. */
    @JvmField
    val m = Level(Log.DEBUG)

    /** Verbose messages. */
    @JvmField
    val n = Level(Log.VERBOSE)

    /** Writes to the platform log at [priority]. */
    class Level(private val priority: Int) {
        fun g(message: String) {
            Log.println(priority, TAG, message)
        }

        fun f(value: Any?, message: String) {
            Log.println(priority, TAG, "$message: $value")
        }

        fun h(message: String, first: Any?, second: Any?) {
            Log.println(priority, TAG, "$message: $first, $second")
        }

        fun i(message: String, first: Any?, second: Any?, third: Any?) {
            Log.println(priority, TAG, "$message: $first, $second, $third")
        }
    }

    companion object {
        private const val TAG = "FA"

        /** A value as the log shows it. */
        @JvmStatic
        fun i0(value: Any?): Any? = value
    }
}
