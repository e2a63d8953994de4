package util;

import android.content.Context;

/** URL helper of the push API: an endpoint path on the push server stored in the SDK's settings. */
public final class StringUtils {
    private StringUtils() {
    }

    /** Appends the stored push server URL and then path to builder, and returns the whole URL. */
    public static String buildUrl(Context context, StringBuilder builder, String path) {
        return app.text.StringUtils.buildApiUrl(context, builder, path);
    }
}
