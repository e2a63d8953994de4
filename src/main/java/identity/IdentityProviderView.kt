package identity

import app.identity.ui.IdentityProviderUiState

/**
 * The identity-provider screen as its presenter sees it: it shows the provider's page at the state's url.
 */
interface IdentityProviderView {
    fun render(uiState: IdentityProviderUiState)
}
