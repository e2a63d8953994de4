package ko

/** The refer-a-friend promo banner (always shown). */
class PromoBannerUiState
