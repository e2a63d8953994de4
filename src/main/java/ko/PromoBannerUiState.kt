package ko

/** The refer-a-friend promo banner (always shown), with its terms link: the wiki page's [wikiUrl] and [title]. */
data class PromoBannerUiState(
    val wikiUrl: String,
    val title: String,
)
