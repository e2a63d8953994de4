/*
 * Forwards a flow of results to a collector, choosing the branch by the kind fixed at
 * construction. Kind 0 expects launch arguments paired with game details and forwards the game
 * fetched by id and locale. Any other kind expects a Bingo provider, a user and details, and
 * forwards each appBarFlow action mapped with them.
 */
package app.launch.bridge

import casino.CasinoUser
import casino.GameDetailsParams
import com.norrivia.casino.feature.launchgame.model.LaunchGameArgsData
import common.result.BingoProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

internal class LaunchGameLoader(
    private val _viewModel: BrowserViewModel,
    private val _flowKind: Int,
) {
    suspend fun load(flowCollector: FlowCollector<Any?>, value: Any?) {
        when (_flowKind) {
            0 -> {
                // Only the Pair class is checked here; wrong element types throw
                // ClassCastException when read on the next lines.
                @Suppress("UNCHECKED_CAST")
                val pair = value as Pair<LaunchGameArgsData, GameDetailsParams>
                val launchGameArgsData = pair.first
                val gameDetailsParams = pair.second

                val game = _viewModel.gameUseCase.getGame(
                    gameId = launchGameArgsData.gameId,
                    locale = gameDetailsParams.locale,
                )

                // Suspends until the game flow completes.
                flowCollector.emitAll(game)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val triple = value as Triple<BingoProvider, CasinoUser, GameDetailsParams>
                val bingoProvider = triple.first
                val casinoUser = triple.second
                val gameDetailsParams = triple.third
                // Restarts for every new browser action, dropping the previous one
                val actionFlow = _viewModel.appBarFlow.transformLatest { action ->
                    emit(_viewModel.mapBrowserAction(action, casinoUser, bingoProvider, gameDetailsParams))
                }
                flowCollector.emitAll(actionFlow)
            }
        }
    }
}
