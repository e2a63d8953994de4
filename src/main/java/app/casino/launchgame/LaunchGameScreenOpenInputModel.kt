/*
 * Launch game screen open inputs: game id, optional game name, real-play flag.
 */
package app.casino.launchgame

data class LaunchGameScreenOpenInputModel(
    val gameId: String,
    val gameName: String?,
    val isRealPlay: Boolean
)
