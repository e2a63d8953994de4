package pushcore

import android.util.Log

/** The push SDK's log. */
object PushLog {
    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun error(tag: String, e: Throwable) {
        Log.e(tag, e.message, e)
    }
}
