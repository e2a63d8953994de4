package app.casino.launch

import com.norrivia.casino.feature.common.game.model.LaunchGameType

/**
 * What a game click needs to open or launch the game: its id and how it is launched.
 */
interface GameLaunchData {
    val gameId: String
    val launchGameType: LaunchGameType
}
