package app.screen

import app.navigation4.NavigationEffect
import app.navigation4.ScreenEvent

/**
 * Screen navigation events by name.
 */
object NavigationEvent {
    /** Closes the current screen (the base screens' back event). */
    @JvmField
    val CLOSE: ScreenEvent = NavigationEffect.Back
}
