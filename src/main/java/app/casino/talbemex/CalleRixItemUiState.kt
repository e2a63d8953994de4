package app.casino.talbemex

/**
 * The user's reaction on one recent win, as the reactions store keeps it: 1.0 a like, -1.0 a
 * dislike (UpdateWinReactionUseCase's values).
 */
data class CalleRixItemUiState(
    val winId: String,
    val reaction: Double,
)
