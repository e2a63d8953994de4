/*
 * Writes a message, or an exception's stack-trace text, to the Android log under this logger's
 * tag, only while the class-wide enabled flag, initially false, is true.
 */
package app.logging;

import android.util.Log;

public final class DebugLogger {

    public static Boolean enabled = Boolean.FALSE;
    public final String tag;

    public DebugLogger(String tag) {
        this.tag = tag;
    }

    public final void log(int level, String message) {
        if (enabled) {
            Log.println(level, tag, message);
        }
    }

    public final void logException(Exception e, int level) {
        if (enabled) {
            Log.println(level, tag, Log.getStackTraceString(e));
        }
    }
}
