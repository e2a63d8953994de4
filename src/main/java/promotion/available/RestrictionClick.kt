package promotion.available

import com.norrivia.core.navigation.ScreenType

/**
 * Restriction action naming the screen to open, with an optional terms-and-conditions URL and
 * title and a required analytics id.
 */
data class RestrictionClick(
    val screenType: ScreenType,
    val termsAndConditionsUrl: String?,
    val termsAndConditionsTitle: CharSequence?,
    val userId: String?,
    val analyticsPromotionId: String,
) : ActionBase()
