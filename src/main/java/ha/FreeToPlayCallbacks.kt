/*
 * Forwards presenter results to the fragment: urls go to its web view and states go to
 * restoreState.
 */
package ha

import freetoplay2.FreeToPlayGameUiState

internal class FreeToPlayCallbacks(private val fragment: FreeToPlayFragment) {

    fun setMainBrowserUrl(url: String) {
        fragment.webView?.loadUrl(url)
    }

    fun renderUiState(state: FreeToPlayGameUiState) {
        fragment.restoreState(state)
    }
}
