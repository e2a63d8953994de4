/*
 * Passes the feature-flag SDK's messages to the Android log under one tag. log sends its message
 * as it is, and a null message becomes "null". The two argument forms fill the message's {}
 * through format. All three forms end in write, which chooses the Android log call from the level.
 */
package ldlog

import android.util.Log
import com.launchdarkly.logging.LDLogLevel

/** Writes the feature-flag SDK's messages to the Android log; {} in a message takes the next argument. */
class LaunchDarklyLogAdapter(private val tag: String) {

    fun log(level: LDLogLevel, message: Any?) {
        write(level, message.toString())
    }

    fun logWithArg(level: LDLogLevel, message: String?, arg: Any?) {
        write(level, format(message, arg))
    }

    fun logWithArgs(level: LDLogLevel, message: String?, vararg args: Any?) {
        write(level, format(message, *args))
    }

    /**
     * Fills each {} from left to right with the next argument. Spare arguments are dropped, spare
     * {} stay as written, and a null message counts as empty. For example, "a {} b {}" with the
     * single argument 1 gives "a 1 b {}".
     */
    private fun format(message: String?, vararg args: Any?): String {
        val text = StringBuilder()
        var rest = message ?: ""
        for (arg in args) {
            val at = rest.indexOf("{}")
            if (at < 0) break
            text.append(rest, 0, at).append(arg)
            rest = rest.substring(at + 2)
        }
        return text.append(rest).toString()
    }

    private fun write(level: LDLogLevel, text: String) {
        when (level) {
            LDLogLevel.DEBUG -> Log.d(tag, text)
            LDLogLevel.INFO -> Log.i(tag, text)
            LDLogLevel.WARN -> Log.w(tag, text)
            LDLogLevel.ERROR -> Log.e(tag, text)
            // NONE writes nothing.
            LDLogLevel.NONE -> Unit
        }
    }
}
