/*
 * Screen event carrying screen type, user and bonus for an action-button tap.
 */
package app.screen2

import com.norrivia.core.navigation.ScreenType

data class ActionButtonClick(
    val screenType: ScreenType,
    val userId: String,
    val bonusId: String
) : ScreenEventBase()
