package webbind

import android.content.Context
import android.view.View
import android.webkit.WebView
import web.WebPageState

/** Hands the remembered [webView] to the composition, loading the page's url ([kind] 4). */
class WebViewBinder(@JvmField val webView: WebView, @JvmField val kind: Int, @JvmField val state: WebPageState) :
    Function1<Context, View> {
    override fun invoke(context: Context): View {
        webView.loadUrl(state.url)
        return webView
    }
}
