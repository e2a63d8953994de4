/*
 * Emits the game URL of the triple's first element, a BingoProvider, into gameUrlFlow.
 */
package app.launch.bridge

import common.result.BingoProvider

internal class GameStateEmitter(
    private val _viewModel: BrowserViewModel
) {
    suspend fun emit(input: Triple<BingoProvider, *, *>) {
        _viewModel.gameUrlFlow.emit(input.first.gameUrl())
    }
}
