@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package webviews

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.bumptech.glide.c_2
import web.WebPageState

/** Makers of embedded views. */
object ViewFactories {
    /** A new WebView. */
    @JvmField
    val CREATE: Function1<Context, View> = { context: Context -> WebView(context) }
}

/** Recomposes the web page ([kind] 0 and 1) with the arguments it was first composed with. */
class WebViewRestart(
    @JvmField val state: WebPageState,
    @JvmField val modifier: Modifier?,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
    @JvmField val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        c_2.l(state, modifier, composer, updateChangedFlags(changed or 1), defaults)
    }
}
