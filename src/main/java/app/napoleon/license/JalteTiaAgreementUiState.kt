/*
 * Holds the license list, two wiki links and a loading flag as one screen state.
 */
package app.napoleon.license

import app.napoleon.JalteTia
import app.navigation4.UiState

data class LicenseAgreementUiState(
    val licenses: List<JalteTia>,
    val newRegulationsWikiUrl: String,
    val licenseWikiUrl: String,
    val isLoading: Boolean,
) : UiState
