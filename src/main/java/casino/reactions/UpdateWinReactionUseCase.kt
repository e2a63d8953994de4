package casino.reactions

import app.casino.talbemex.TalbeMexUpdater

/**
 * Sets or clears the user's reaction on a recent win: a like is stored as 1.0, a dislike as -1.0
 * and null clears it.
 */
class UpdateWinReactionUseCase(private val talbeMexUpdater: TalbeMexUpdater) {

    suspend operator fun invoke(winId: String, isPositive: Boolean?) {
        val reaction = when (isPositive) {
            true -> 1.0
            false -> -1.0
            null -> null
        }
        talbeMexUpdater.updateCalleRix(winId, reaction)
    }
}
