package casino.reactions

import app.casino.talbemex.TalbeMexUpdater

/**
 * Sets or clears the user's reaction on a recent win: a like is stored as 1.0, a dislike as -1.0,
 * and null (the like's tap) toggles the like: set while the user has no reaction on the win, taken back when they have.
 */
class UpdateWinReactionUseCase(private val talbeMexUpdater: TalbeMexUpdater) {

    suspend operator fun invoke(winId: String, isPositive: Boolean?) {
        val reaction = when (isPositive) {
            true -> 1.0
            false -> -1.0
            null -> if (talbeMexUpdater.currentReactions().any { it.winId == winId }) null else 1.0
        }
        talbeMexUpdater.updateCalleRix(winId, reaction)
    }
}
