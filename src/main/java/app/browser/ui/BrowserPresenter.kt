package app.browser.ui

import android.net.Uri

/**
 * Presenter of the web-app browser screen: it decides which page links the app handles itself
 * instead of loading them in the WebView.
 */
abstract class BrowserPresenter : AbstractBridgeHandler() {

    abstract fun shouldOverrideUrl(url: Uri): Boolean
}
