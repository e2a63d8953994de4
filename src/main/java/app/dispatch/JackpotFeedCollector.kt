/*
 * Copies the sub-tab id and the total game count from a jackpot content wrapper into the view
 * model's state flows. Each one is written only when it differs from the value already held.
 */
package app.dispatch

import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import jackpot.model.JackpotContentWrapper
import kotlinx.coroutines.flow.update

internal class JackpotFeedCollector(private val viewModel: JackpotDetailsViewModel) {
    suspend operator fun invoke(wrapper: JackpotContentWrapper) {
        val newSubTabId = wrapper.jackpot.subTabId
        if (newSubTabId != viewModel.subTabById.value) {
            viewModel.subTabById.update { newSubTabId }
        }

        // This is null when the games response holds no value, so a stored count is then reset to
        // null.
        val newFilteredGamesCount = (wrapper.gamesResponse.value as GamesResponse?)?.totalCount
        if (newFilteredGamesCount != viewModel.setSelectedGameCount.value) {
            viewModel.setSelectedGameCount.update { (wrapper.gamesResponse.value as GamesResponse?)?.totalCount }
        }
    }
}
