/*
 * Holds a bonus footer's text, with on-hold text optional, plus the screen type paired with its
 * button text.
 */
package bonus.ui

import com.norrivia.core.navigation.ScreenType

data class BonusFooterContentUiState(
    val expiresIn: CharSequence,
    val onHold: CharSequence?,
    val details: CharSequence,
    val buttonText: CharSequence,
    val screenType: ScreenType,
)
