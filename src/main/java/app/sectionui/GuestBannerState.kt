/*
 * Holds the home guest banner UI state as one SectionUiState.
 */
package app.sectionui

import home.HomeGuestBannerUiState

internal data class GuestBannerState(
    val uiState: HomeGuestBannerUiState
) : SectionUiState() {
    override fun toString(): String = "GuestBanner(uiState=$uiState)"
}
