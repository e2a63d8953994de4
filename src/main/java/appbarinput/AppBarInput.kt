package appbarinput

import eventconfig.DisplayConfig
import eventconfig.EventConfig

/**
 * What the app bar is built from: the user, the money display settings and the count of new
 * messages.
 */
data class AppBarInput(
    val user: EventConfig,
    val config: DisplayConfig,
    val numberOfNewMessages: Int,
)
