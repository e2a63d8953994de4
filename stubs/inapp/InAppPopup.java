// Stand-in for the XtremePush SDK's in-app message popup (the SDK is not served): the WebView the
// shown in-app message runs in, which the redeem result is passed back to.
package inapp;

import android.webkit.WebView;

public final class InAppPopup {
    /** The showing popup's page; null while no in-app message is shown. */
    public static WebView webView;
}
