package app.text;

import android.content.Context;

/** URL helper of the push tasks: an endpoint path on the push server stored in the SDK's settings. */
public final class StringUtils {
    private StringUtils() {
    }

    /** Appends the stored push server URL and then path to builder, and returns the whole URL. */
    public static String buildApiUrl(Context context, StringBuilder builder, String path) {
        builder.append(com.google.common.reflect.e_2.V(context, "server_url", ""));
        builder.append(path);
        return builder.toString();
    }
}
