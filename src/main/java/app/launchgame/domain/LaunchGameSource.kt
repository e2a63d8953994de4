/*
 * Two suspending launch calls, each wrapping its result in BingoProvider.
 */
package app.launchgame.domain

import com.norrivia.casino.domain.launchgame.model.GameLaunchType
import common.result.BingoProvider
import launch.GenericLaunchParams

/** Where games and lotto games get their launch parameters. */
interface LaunchGameSource {

    /**
     * isViaBrowser and gameLaunchType select how the game opens; the payload type is left open.
     */
    suspend fun launchGame(
        launchGameId: String,
        isViaBrowser: Boolean,
        gameLaunchType: GameLaunchType
    ): BingoProvider<Any>

    suspend fun launchLotto(
        launchGameId: String,
        isRealPlayMode: Boolean
    ): BingoProvider<GenericLaunchParams>
}
