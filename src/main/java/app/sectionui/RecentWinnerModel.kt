package app.sectionui

import com.norrivia.multiplatform.data.gaming.offer.domain.model.RecentWin

/**
 * A recent-winners section's entries: a win, and a user's reaction to one (positive, negative, or
 * none, as UpdateWinReactionUseCase stores it).
 */
sealed interface RecentWinnerModel {
    data class Win(val recentWin: RecentWin) : RecentWinnerModel

    data class Reaction(val winId: String, val isPositive: Boolean?) : RecentWinnerModel
}
