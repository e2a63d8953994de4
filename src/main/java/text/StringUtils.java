package text;

import app.push.notify.Logger2;

/** String helpers: joined log lines and three-part concatenation. */
public final class StringUtils {
    private StringUtils() {
    }

    /** Logs prefix followed by message under tag. */
    public static void logJoined(String prefix, String message, String tag) {
        Logger2.d(tag, prefix + message);
    }

    /** first, middle and last joined, as string concatenation writes them. */
    public static String concat(String first, String middle, String last) {
        return first + middle + last;
    }
}
