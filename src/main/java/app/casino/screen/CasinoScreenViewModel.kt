package app.casino.screen

import kotlinx.coroutines.flow.StateFlow

/**
 * A casino screen's view model as its compose screen reads it: one state stream for top bar and content.
 */
interface CasinoScreenViewModel {
    val uiState: StateFlow<Any?>
}
