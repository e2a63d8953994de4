package helpers;

import android.content.Context;

import app.push.notify.Logger2;

/** String helpers of the push network task: endpoint URLs and joined log lines. */
public final class StringHelpers {
    private StringHelpers() {
    }

    /** Appends the stored push server URL and then path to builder, and returns the whole URL. */
    public static String buildPath(Context context, StringBuilder builder, String path) {
        return app.text.StringUtils.buildApiUrl(context, builder, path);
    }

    /** Logs prefix followed by message under tag. */
    public static void logJoined(String prefix, String message, String tag) {
        Logger2.d(tag, prefix + message);
    }
}
