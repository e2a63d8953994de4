package game

import com.norrivia.casino.feature.common.game.model.LaunchGameType

/**
 * A game tile in a games list: its image, how it launches, and the game's id, name and licence.
 */
abstract class GameItem {
    abstract val imageUiState: TwoLayerImageUiState
    abstract val launchGameType: LaunchGameType
    abstract val id: String
    abstract val name: String
    abstract val license: String?
    abstract val shouldAutoLaunch: Boolean

    /** The game's name, as the game lists' click callbacks read it. */
    val gameName: String
        get() = name
}
