/*
 * Hosts a free-to-play game in the browser fragment's WebView and binds its toolbar and terms
 * footer from presenter state. The WebView starts empty: the presenter fetches the game response
 * and hands it back through toIxvaZoResponse, which loads the returned URL. Links the page opens
 * are either left to the WebView or turned into in-app deep-link navigation. A JavaScript bridge
 * is attached once the views exist, so page script can call back into this fragment.
 */
package app.freetoplay

import app.navigation4.FragmentCallbacks
import android.net.Uri
import androidx.core.view.isVisible
import app.browser.BaseBrowserFragment
import app.freetoplay2.FreeToPlayUiState
import baseview.BaseView
import S4.navigateToDeepLink
import com.norrivia.casino.feature.databinding.FragmentFreeToPlayGameBinding
import com.norrivia.core.link.DeepLinkParser
import com.norrivia.core.link.DefaultDeepLinkData
import com.norrivia.core.link.UnknownDeepLinkData
import androidx.viewbinding.ViewBinding
import app.dispatch7.LazyViewModelResolver
import com.norrivia.casino.data.freetoplay.model.ApiFreeToPlayGameResponse

internal class FreeToPlayGameFragment :
    BaseBrowserFragment(
        bindingInflater = FreeToPlayBindingInflater,
    ),
    BaseView,
    FreeToPlayView {
    override fun getPresenter(): FragmentCallbacks = presenter

    // The presenter reads this fragment's args, so it is resolved with the fragment as its parameter.
    val presenter by lazy { LazyViewModelResolver(this, 2)() as FreeToPlayPresenter }

    /**
     * Every UI state the presenter publishes goes through restoreState.
     */
    override fun setupResult(uiState: FreeToPlayUiState) = restoreState(uiState)

    /**
     * A response without a URL, or a call made before the WebView exists, changes nothing.
     */
    override fun toIxvaZoResponse(response: ApiFreeToPlayGameResponse) {
        response.url?.let { webView?.loadUrl(it) }
    }

    override fun findViews() {
        // The base call must run first so that webView is set before the bridge is added to it.
        super.findViews()
        // Registered under the name "android", so page script reaches the bridge as that global
        // object.
        webView?.addJavascriptInterface(FreeToPlayJavascriptInterface(this), "android")
    }

    override fun loadUrl() {
        // The game URL is loaded once the presenter has fetched it.
    }

    /**
     * Returns true when the link is handled here and the WebView must not load it, false to let
     * the WebView load it itself.
     */
    override fun shouldOverrideUrl(url: Uri): Boolean {
        // Only the exact lowercase scheme "https" matches, and a null scheme does not; those pages
        // stay inside the WebView.
        if (url.scheme.equals("https")) return false
        val deepLinkData = DeepLinkParser.parse(url)
        // Links the parser cannot map to a specific screen fall back to the WebView, e.g. an
        // unknown custom scheme returns false.
        return if (deepLinkData is UnknownDeepLinkData || deepLinkData is DefaultDeepLinkData) {
            false
        } else {
            // A recognized deep link leaves the game for the target screen, and returning true
            // stops the WebView from loading it.
            navigateToDeepLink(presenter.view as BaseView, deepLinkData)
            true
        }
    }

    // The base hands on the untyped binding and state; the overload below takes the screen's own.
    override fun ViewBinding.onBindState(uiState: Any) = (this as FragmentFreeToPlayGameBinding).onBindState(uiState as FreeToPlayUiState)

    fun FragmentFreeToPlayGameBinding.onBindState(uiState: FreeToPlayUiState) {
        // Runs on every state bind, so the title follows the latest state.
        setupToolbar(
            title = uiState.title,
        )
        termsTitleView.text = uiState.termsTitleLabel
        termsDescriptionView.text = uiState.termsDescriptionLabel
        val termsButton = footerTermsContainer
        // Only the footer's visibility depends on shouldShowTerms; the terms texts are set either
        // way.
        termsButton.isVisible = uiState.shouldShowTerms
        // The listener captures the state of this bind; each rebind replaces it, so a click opens
        // the terms of the most recent state.
        termsButton.setOnClickListener { presenter.openTerms(uiState) }
    }
}
