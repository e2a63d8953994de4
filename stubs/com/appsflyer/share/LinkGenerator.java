// Stand-in for the AppsFlyer share-link generator (SDK not served): only the callback the app implements.
package com.appsflyer.share;

public final class LinkGenerator {

    /** Receives the generated share link, or the reason it could not be generated. */
    public interface ResponseListener {
        void onResponse(String link);

        void onResponseError(String message);
    }
}
