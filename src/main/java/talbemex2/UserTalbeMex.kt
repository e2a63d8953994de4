package talbemex2

import app.casino.talbemex.CalleRixItemUiState

/** One user's reactions on recent wins, as the reactions store keeps them. */
data class UserTalbeMex(
    val reactions: List<CalleRixItemUiState>,
)
