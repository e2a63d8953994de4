/*
 * UI state whose only field is a URL string for a regulations page.
 */
package app.underage

import app.navigation4.UiState

data class UnderageUserInfoUiState(
    val underAgeNewRegulationsWikiUrl: String,
) : UiState
