/*
 * Accepts a value delivered through the WebView ValueCallback interface and casts it to Boolean. A
 * value of any other type fails with ClassCastException.
 */
package app.browser.ui;

import android.webkit.ValueCallback;

public final class BooleanValueCallback implements ValueCallback {
    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        Boolean bool = (Boolean) obj;
    }
}
