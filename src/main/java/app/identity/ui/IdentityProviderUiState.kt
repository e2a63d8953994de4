/*
 * Screen state for an identity provider, holding only a URL string.
 */
package app.identity.ui

data class IdentityProviderUiState(val url: String)
