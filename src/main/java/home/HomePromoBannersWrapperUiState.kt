/*
 * Pairs a loaded flag with the promo banners state, which may be null.
 */
package home

data class HomePromoBannersWrapperUiState(
    val isLoaded: Boolean,
    val bannerWrapperUiState: HomePromoBannersUiState?
)
