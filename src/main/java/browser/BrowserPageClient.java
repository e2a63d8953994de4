/*
 * Page client that, once a page finishes loading, injects a script registering a window message
 * listener that hands each event's data to the Android JavaScript interface.
 */
package browser;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class BrowserPageClient extends WebViewClient {

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// With no view there is nothing to inject into, so the call is skipped.
		if (view != null) {
			// Forwards page "message" events to the Android JavaScript interface.
			view.loadUrl("javascript:(function() {\n" +
					"                    window.addEventListener(\"message\", (event) => {\n" +
					"                    window.Android.onPostMessage(event.data);\n" +
					"                    },'*')\n" +
					"                })()");
		}
	}
}
