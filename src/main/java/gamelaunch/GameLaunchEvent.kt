package gamelaunch

/** An event of a game launch, handed to the launch screen. */
data class GameLaunchEvent(val gameId: String?, val data: Any?)
