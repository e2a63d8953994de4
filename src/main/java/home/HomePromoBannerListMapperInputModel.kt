package home

/**
 * Holds already-built banner UI states together with the guest flag.
 */
data class HomePromoBannerListMapperInputModel(
    val isGuestUser: Boolean,
    val banners: List<HomePromoBannerUiState>,
)
