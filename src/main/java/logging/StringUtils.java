package logging;

import android.util.Log;

/** Logs a message and its text under a tag. */
public final class StringUtils {
    private StringUtils() {
    }

    public static void log(String message, String text, String tag) {
        Log.d(tag, message + text);
    }
}
