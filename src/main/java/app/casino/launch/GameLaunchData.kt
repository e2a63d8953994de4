package app.casino.launch

import com.norrivia.casino.feature.common.game.model.LaunchGameType

/**
 * What a game click needs to open or launch the game: its id, how it is launched and its name (the
 * home screen's jackpot widget opens the game with it).
 */
interface GameLaunchData {
    val gameId: String
    val launchGameType: LaunchGameType
    val gameName: String?
}
