package app.napoleon.license

import app.navigation4.UiState

/**
 * Holds the license list, two wiki links, and whether content is still loading.
 */
data class JalteTiaAgreementUiState(
    val licenses: List<LicenseAgreementItemUiState>,
    val newRegulationsWikiUrl: String,
    val licenseWikiUrl: String,
    val isLoading: Boolean,
) : UiState
