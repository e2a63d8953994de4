package webclient

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Loads pages in [webView] except links starting with one of [handledUrls], which open in the app that handles
 * them (a browser, the mail or phone app); when none does, the page loads them itself.
 */
class LinkInterceptingClient(
    private val webView: WebView,
    private val handledUrls: List<String>,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (handledUrls.none { url.startsWith(it) }) return false
        return try {
            webView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
