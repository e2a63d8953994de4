/*
 * Exposes a method to page scripts through a WebView JavaScript bridge; the @JavascriptInterface
 * annotation is what makes it callable from JavaScript. The call reaches the view model of the
 * held BrowserFragment and casts it to AbstractBridgeHandler.
 */
package app.browser.ui;

import android.webkit.JavascriptInterface;

public final class WebAppJsInterface {
    public final BrowserFragment fragment;

    public WebAppJsInterface(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @JavascriptInterface
    public final void eventFromJsToNativeApp() {
        ((AbstractBridgeHandler) this.fragment.viewModel.getValue()).getClass();
        throw null;
    }
}
