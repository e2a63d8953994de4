/*
 * Hosts a configured WebView inside a binding-based fragment, driven by a
 * BaseBrowserFragmentArgsData read from the arguments. onCreate reads args from the "args_data"
 * key, and onCreateView inflates the WebView from a stub through WebViewInflater. findViews sets
 * the toolbar title, configures the WebView from args and then calls loadUrl. onDestroyView
 * destroys the WebView and clears it, so every method here null-checks webView and args.
 */
package app.browser

import app.callbacks.MultiWebViewClient
import app.mappers.BaseBindingFragment
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.viewbinding.ViewBinding
import com.norrivia.core.fragment.browser.BaseBrowserFragmentArgsData

abstract class BaseBrowserFragment(bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding) : BaseBindingFragment<ViewBinding, Any>(bindingInflater) {
    var args: BaseBrowserFragmentArgsData? = null
    var webView: WebView? = null
    /**
     * Both are created once per fragment instance and reused on every WebView the fragment
     * inflates; kind 0 makes DownloadStartListener treat this fragment as its target.
     */
    val webViewClient = MultiWebViewClient(1, this)
    val downloadListener = DownloadStartListener(0, this)

    override fun findViews() {
        super.findViews()
        setupToolbar(title = this.args?.title)
        val webView2 = this.webView
        if (webView2 != null) {
            webView2.webViewClient = this.webViewClient
            webView2.settings.javaScriptEnabled = true
            webView2.settings.domStorageEnabled = true
            // The user agent is only replaced when args supply one; otherwise the WebView keeps
            // its default.
            this.args?.userAgent?.let {
                webView2.settings.userAgentString = it
            }
            webView2.setDownloadListener(this.downloadListener)
        }
        // Called even when no WebView exists; loadUrl then does nothing.
        loadUrl()
    }

    open fun loadUrl() {
        val url = this.args?.url
        if (url != null && (webView) != null) {
            webView?.loadUrl(url)
        }
    }

    /**
     * Subclass hook; the base returns false for every URL.
     */
    open fun shouldOverrideUrl(url: Uri): Boolean {
        return false
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        // Any failure reading the bundle is swallowed by runCatching and leaves args null. API 33
        // and newer use the typed getParcelable; older versions read an untyped Parcelable that is
        // cast afterwards.
        this.args = (arguments?.let { bundle ->
            runCatching {
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("args_data", BaseBrowserFragmentArgsData::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("args_data")
                }
            }.getOrNull()
        } as BaseBrowserFragmentArgsData?)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, viewGroup, savedInstanceState)?.also { view ->
            this.webView = WebViewInflater.createWebView(view, true)
            // A failed inflation stops the loading indicator, since no page will ever load.
            if (this.webView == null) {
                setLoading(false)
            }
        }
    }

    final override fun onDestroyView() {
        // The WebView is destroyed before super and the field nulled, so a recreated view gets a
        // fresh instance.
        this.webView?.destroy()
        this.webView = null
        super.onDestroyView()
    }
}
