package app.navigation4

import kotlinx.coroutines.flow.Flow

/**
 * What a screen needs from its view model: one-off effects and events, and start/stop with the
 * screen's lifecycle.
 */
interface ScreenViewModel {
    val effects: Flow<ScreenEvent>
    val events: Flow<ScreenEvent>

    fun start()

    fun stop()
}
