package web

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult

/**
 * What leaving the rules tab's web view effect does ([kind] 0): the page stops loading and
 * [webView] is destroyed.
 */
class WebViewEffect(private val kind: Int, private val webView: WebView?) : DisposableEffectResult {

    override fun dispose() {
        webView?.stopLoading()
        webView?.destroy()
    }
}
