/*
 * Waits 300 milliseconds, then asks the view model to open the launch screen for the game in the
 * launch arguments by emitting a ScreenOpenEffect.
 */
package app.launch.bridge

import app.casino.launchgame.LaunchGameScreenOpenInputModel
import app.navigation4.ScreenModel
import app.navigation4.ScreenOpenEffect
import com.norrivia.casino.feature.launchgame.model.LaunchGameArgsData
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class DelayedLaunchScreenOpener(
    private val _viewModel: BrowserViewModel,
    private val _action: LaunchGameArgsData
) {
    suspend fun open() {
        // If the calling coroutine is cancelled during this wait, no effect is emitted.
        delay(300L.toDuration(DurationUnit.MILLISECONDS))
        val input = LaunchGameScreenOpenInputModel(
            gameId = _action.gameId,
            gameName = _action.gameName,
            isRealPlay = _action.isRealPlay
        )
        // The fifth argument marks the mode, "play" when isRealPlay is true and "demo" otherwise;
        // the other slots stay null.
        ScreenModel(
            null, null, _action.gameId, _action.gameName,
            if (_action.isRealPlay) "play" else "demo"
            ,
            null, null, null, null, null, null
        ).let { screenModel ->
            _viewModel.emitEvent(ScreenOpenEffect(screenModel))
        }
    }
}
