package gamedata

import launch.LaunchGameParameter

/**
 * A game's launch data as the launch game screen last loaded it: the URL the game opens at and the
 * launch parameters posted with it (a reload opens the same URL with the same parameters).
 */
data class LaunchGameData(
    val gameUrl: String,
    val parameters: List<LaunchGameParameter>?,
)
