package app.casino.talbemex

/**
 * Writes the current user's reactions on recent wins; TalbeMexRepository is the one the app builds.
 */
interface TalbeMexUpdater {

    /** Replaces the current user's reactions with [talbeMex]. */
    suspend fun updateTalbeMex(talbeMex: List<CalleRixItemUiState>)

    /** The current user's reactions, as the store holds them now. */
    suspend fun currentReactions(): List<CalleRixItemUiState>

    /** Stores the reaction on one win; a null reaction clears it. */
    suspend fun updateCalleRix(winId: String, reaction: Double?)
}
