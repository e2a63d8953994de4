/*
 * Launches a bingo mini game in demo mode from a browser post-message and publishes its URL to the
 * app bar flow.
 */
package app.launch.bridge

import app.ui.launchgame.BingoMiniGame
import com.norrivia.casino.domain.launchgame.model.GameLaunchType
import com.norrivia.casino.feature.launchgame.deserializer.model.BrowserPostMessageData
import common.result.Success
import launch.GenericLaunchParams

internal suspend fun LaunchGameViewModel.postMessageLaunchContinuation(data: BrowserPostMessageData) {
    // A message without a game id returns here and emits nothing.
    val gameId = data.gameId ?: return
    val launchGame = launchGameDataUseCase.launchGame(
        gameId,
        isDemo = true,
        launchGameType = GameLaunchType.BINGO_MINI_GAME
    )
    val r = launchGame?.result as? Success
    val launchParams = launchGame?.data as? GenericLaunchParams
    // Emits only when the result is a Success and the data is GenericLaunchParams. A null launch
    // or any other outcome is ignored.
    if (r != null && launchParams != null) {
        appBarFlow.emit(BingoMiniGame(launchParams.url))
    }
}
