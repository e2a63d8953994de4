package app.flow4

import kotlinx.coroutines.flow.Flow

/**
 * Receives what BettingService publishes: whether the game details sheet is open.
 */
interface BettingSettings {

    val isGameDetailsOpen: Flow<Boolean>
}
