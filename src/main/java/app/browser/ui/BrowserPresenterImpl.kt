package app.browser.ui

import android.net.Uri
import app.navigation4.NavigationHandler
import com.norrivia.core.link.DeepLinkParser
import com.norrivia.core.link.DefaultDeepLinkData
import com.norrivia.core.link.UnknownDeepLinkData
import com.norrivia.core.navigation.model.Modality

/**
 * As in the app's other web screens, https pages stay in the WebView and a link of any other
 * scheme that names a known app screen is opened in the app.
 */
class BrowserPresenterImpl(private val navigationHandler: NavigationHandler) : BrowserPresenter() {

    override fun shouldOverrideUrl(url: Uri): Boolean {
        if (url.scheme == "https") return false
        val deepLinkData = DeepLinkParser.parse(url)
        if (deepLinkData is UnknownDeepLinkData || deepLinkData is DefaultDeepLinkData) return false
        navigationHandler.openDeepLink(deepLinkData, url.toString(), Modality.UNSPECIFIED)
        return true
    }
}
