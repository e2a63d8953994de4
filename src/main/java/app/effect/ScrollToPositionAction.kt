package app.effect

import app.navigation4.ScreenEvent

/**
 * Asks the screen to scroll its list so that [position] sits [offset] px from the top, smoothly or
 * at once.
 */
data class ScrollToPositionAction(
    val position: Int,
    val offset: Int,
    val smoothScroll: Boolean,
) : ScreenEvent
