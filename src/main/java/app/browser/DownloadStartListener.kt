/*
 * Hands a download URL from a WebView to another app through an ACTION_VIEW intent. The kind given
 * at construction decides how target is cast: 0 means a BaseBrowserFragment that starts the
 * activity itself, and any other value means a WebView whose context starts it. When starting the
 * activity throws, for example because no app handles the URI, the error is logged and
 * showDownloadError reports the URL using the matching context.
 */
package app.browser

import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener
import android.webkit.WebView
import logging.Log2
import app.util.showDownloadError

class DownloadStartListener(val kind: Int, val target: Any) : DownloadListener {

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        val target = this.target
        when (this.kind) {
            0 -> {
                val baseBrowserFragment = target as BaseBrowserFragment
                val result = baseBrowserFragment.runCatching {
                    baseBrowserFragment.startActivity(Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(url)
                    })
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    Log2.error(error)
                    showDownloadError(baseBrowserFragment.requireContext(), url!!)
                }
            }

            else -> {
                val webView = target as WebView
                val result = webView.runCatching {
                    webView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    Log2.error(error)
                    showDownloadError(webView.context, url!!)
                }
            }
        }
    }
}
