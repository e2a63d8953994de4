/*
 * Screen event for a restriction tap; terms link, title and user id may be null, bonus id not.
 */
package app.screen2

import com.norrivia.core.navigation.ScreenType

data class RestrictionClick(
    val screenType: ScreenType,
    val termsAndConditionsUrl: String?,
    val termsAndConditionsTitle: CharSequence?,
    val userId: String?,
    val bonusId: String
) : ScreenEventBase()
