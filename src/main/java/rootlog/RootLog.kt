/*
 * Writes the root check's messages to the Android log under one shared tag, at error or verbose
 * priority.
 */
package rootlog

import android.util.Log

/** The root check's log lines. */
object RootLog {
    private const val TAG = "RootCheck"

    @JvmStatic
    fun error(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun verbose(message: String) {
        Log.v(TAG, message)
    }
}
