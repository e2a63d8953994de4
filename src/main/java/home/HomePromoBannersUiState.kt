/*
 * Promo banner section display state: an ordered list of single-banner states.
 */
package home

data class HomePromoBannersUiState(
    val banners: List<HomePromoBannerUiState>,
)
