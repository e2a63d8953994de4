// Stand-in for the AppsFlyer share-link generator (SDK not served): builds the long user-invite link locally, on the
// app's OneLink template with the parameters given, as the SDK does when it can't shorten the link on its server.
package com.appsflyer.share;

import android.content.Context;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LinkGenerator {

    /** Receives the generated share link, or the reason it could not be generated. */
    public interface ResponseListener {
        void onResponse(String link);

        void onResponseError(String message);
    }

    private final String mediaSource;
    private final String oneLinkId;
    private final Map<String, String> parameters = new LinkedHashMap<>();

    LinkGenerator(String mediaSource, String oneLinkId) {
        this.mediaSource = mediaSource;
        this.oneLinkId = oneLinkId;
    }

    public LinkGenerator addParameter(String key, String value) {
        parameters.put(key, value);
        return this;
    }

    /** https://app.onelink.me/<template>?pid=<media source>&<parameters>; no template set fails the link. */
    public void generateLink(Context context, ResponseListener listener) {
        if (oneLinkId == null || oneLinkId.isEmpty()) {
            listener.onResponseError("No OneLink template set for user invites");
            return;
        }
        Uri.Builder builder = new Uri.Builder().scheme("https").authority("app.onelink.me").appendPath(oneLinkId)
                .appendQueryParameter("pid", mediaSource);
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            builder.appendQueryParameter(parameter.getKey(), parameter.getValue());
        }
        listener.onResponse(builder.build().toString());
    }
}
