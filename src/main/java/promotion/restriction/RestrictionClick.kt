/*
 * A click on a restriction, with its screen and an optional terms-and-conditions link and title.
 */
package promotion.restriction

import promotion.available.ActionBase
import com.norrivia.core.navigation.ScreenType

data class RestrictionClick(
    val screenType: ScreenType,
    val termsAndConditionsUrl: String?,
    val termsAndConditionsTitle: CharSequence?,
) : ActionBase()
