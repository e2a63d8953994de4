package promotion.available

/**
 * A promotion from the static promotions feed: a card with title, description and image that
 * opens its url in the browser screen.
 */
data class StaticPromotion(
    val title: String,
    val description: String?,
    val imageUrl: String?,
    val url: String,
)
