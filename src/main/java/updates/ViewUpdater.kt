package updates

import android.view.View
import android.webkit.WebView
import web.EmbeddedViewState
import web.WebPageState

/** Brings an embedded view up to its state: a WebView loads the page's url when it changed ([kind] 24 page, 25 embedded view). */
class ViewUpdater(@JvmField val kind: Int, @JvmField val state: Any) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val url = when (kind) {
            24 -> (state as WebPageState).url
            else -> (state as EmbeddedViewState).url
        }
        if (view is WebView && view.url != url) {
            view.loadUrl(url)
        }
    }
}
