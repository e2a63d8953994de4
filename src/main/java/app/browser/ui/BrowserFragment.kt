/*
 * A browser screen that creates its presenter lazily, wipes cookies and the web cache once its
 * views are found, adds a JavaScript bridge, and leaves URL override decisions to the presenter.
 */
package app.browser.ui

import app.navigation4.FragmentCallbacks
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebSettings
import app.browser.BaseBrowserFragment
import app.navigation4.NavigationHandler

class BrowserFragment : BaseBrowserFragment(BrowserBindingInflater), NavigationHandler {
    /**
     * Built on first read of value with this fragment as argument, so getPresenter and
     * shouldOverrideUrl share the same instance.
     */
    @JvmField
    val viewModel: Lazy<BrowserPresenter> = lazy { BrowserPresenterImpl(this) }
    override fun getPresenter(): FragmentCallbacks = presenter

    val presenter get() = viewModel.value

    override fun findViews() {
        super.findViews()
        // Start without stored cookies or cached pages
        CookieManager.getInstance().removeAllCookies {
        }
        webView?.clearCache(true)
        webView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        // Pages loaded afterwards can call WebAppJsInterface methods through the global NativeApp
        // object.
        webView?.addJavascriptInterface(WebAppJsInterface(this), "NativeApp")
    }

    override fun shouldOverrideUrl(url: Uri): Boolean {
        return viewModel.value.shouldOverrideUrl(url)
    }

    override fun loadUrl() {
    }
}
