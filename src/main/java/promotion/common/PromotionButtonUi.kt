package promotion.common

import com.norrivia.core.navigation.ScreenType

/**
 * Texts of a promotion card's footer button row. Available cards carry the promo code and the
 * opt-in loading flag, active cards the screen the button leads to.
 */
data class PromotionButtonUi(
    val expiresInTime: CharSequence?,
    val details: CharSequence,
    val buttonTitle: CharSequence,
    val promoCode: String? = null,
    val screenType: ScreenType? = null,
    val isLoading: Boolean = false,
)
