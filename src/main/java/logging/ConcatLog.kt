package logging

import android.util.Log

/** Debug logging of a prefix joined with a value. */
object ConcatLog {
    @JvmStatic
    fun logJoined(prefix: String, value: String?, tag: String) {
        Log.d(tag, prefix + value)
    }
}
