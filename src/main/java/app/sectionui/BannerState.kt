/*
 * Holds the home promo banners UI state as one SectionUiState, printed as Banner.
 */
package app.sectionui

import home.HomePromoBannersWrapperUiState

internal data class BannerState(
    val itemsUiState: HomePromoBannersWrapperUiState
) : SectionUiState() {
    override fun toString(): String = "Banner(itemsUiState=$itemsUiState)"
}
