package gamedata

import app.launchgame.domain.LaunchGameSource
import casino.CasinoUser
import com.norrivia.casino.domain.launchgame.model.GameLaunchType
import com.norrivia.casino.feature.launchgame.model.LaunchGameArgsData
import launch.GenericLaunchParams
import launch.HtmlLaunchParams
import launch.NetentLaunchParams

/**
 * Loads a game's launch data for the launch game screen from the launch [repository], which the
 * screen's steps also launch through.
 */
class LaunchRepositoryHolder(val repository: LaunchGameSource) {

    /**
     * The game of [launchGameArgs] launched in its play mode: the URL (or page) it opens at and its
     * launch parameters; null when the launch failed or gave nothing to open. [user] is the user
     * the launch is for: a new user loads the game again.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(
        launchGameArgs: LaunchGameArgsData,
        user: CasinoUser,
        gameLaunchType: GameLaunchType,
    ): LaunchGameData? =
        when (val params = repository.launchGame(launchGameArgs.gameId, launchGameArgs.isRealPlay, gameLaunchType).getOrNull()) {
            is GenericLaunchParams -> LaunchGameData(params.url, null)
            is HtmlLaunchParams -> LaunchGameData(params.htmlToLoad, null)
            is NetentLaunchParams -> LaunchGameData(params.htmlToLoad, params.parameters)
            else -> null
        }
}
