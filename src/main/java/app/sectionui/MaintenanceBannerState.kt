/*
 * Holds the home maintenance banner UI state as one SectionUiState, printed as MaintenanceBanner.
 */
package app.sectionui

import home.HomeMaintenanceBannerUiState

internal data class MaintenanceBannerState(
    val uiState: HomeMaintenanceBannerUiState
) : SectionUiState() {
    override fun toString(): String = "MaintenanceBanner(uiState=$uiState)"
}
