/*
 * Hosts the free-to-play game in a browser fragment whose presenter supplies the url and the UI
 * state. The fragment renders the toolbar title and the terms footer from that state. The
 * presenter is resolved lazily on first use. Non-https links may be routed to in-app deep link
 * navigation, and the terms footer opens the terms page through the navigation graph.
 */
package ha

import app.browser.BaseBrowserFragment
import S4.navigateToDeepLink
import android.net.Uri
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.norrivia.casino.feature.databinding.FragmentFreeToPlayGameBinding
import com.norrivia.core.link.DefaultDeepLinkData
import com.norrivia.core.link.UnknownDeepLinkData
import com.norrivia.core.link.getDeepLinkData
import freetoplay2.FreeToPlayGameUiState
import app.ui.peltetro.DependencyResolver
import app.navigation4.NavigationHandler

class FreeToPlayFragment :
    BaseBrowserFragment(FragmentBindingInflater),
    NavigationHandler {

    /**
     * Throws ClassCastException if the resolved object is not a FreeToPlayPresenter.
     */
    private val freeToPlayPresenter by lazy { DependencyResolver(this, 28)() as FreeToPlayPresenter }

    override fun getPresenter(): FreeToPlayPresenter = freeToPlayPresenter

    // The url is loaded by the presenter.
    override fun loadUrl() = Unit

    // Non-https links that resolve to a known deep link are handled in the app.
    override fun shouldOverrideUrl(url: Uri): Boolean = if (url.scheme != "https") {
        val linkData = getDeepLinkData(url)
        // Unknown and default deep link data fall through to false, so the web view loads the url
        // itself.
        if (linkData !is UnknownDeepLinkData && linkData !is DefaultDeepLinkData) {
            navigateToDeepLink(getPresenter().getView() as NavigationHandler, linkData)
            true
        } else false
    } else false

    override fun androidx.viewbinding.ViewBinding.onBindState(uiState: Any) {
        // Throws ClassCastException if the state is of any other type.
        val state = uiState as FreeToPlayGameUiState
        (this as FragmentFreeToPlayGameBinding).run {
            setupToolbar(state.title)
            termsTitleView.text = state.termsTitleLabel
            termsDescriptionView.text = state.termsDescriptionLabel
            footerTermsContainer.isVisible = state.shouldShowTerms
            // The listener captures this state, so each new bind replaces it with the latest terms
            // url.
            footerTermsContainer.setOnClickListener { onClickTerms(state) }
        }
    }

    private fun onClickTerms(state: FreeToPlayGameUiState) {
        val targetDirection = FreetoplayNavGraphDirections.actionToFreeToPlayWebpage(state.termsUrl)
        findNavController().navigate(targetDirection)
    }
}
