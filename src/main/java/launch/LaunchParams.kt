package launch

import java.io.Serializable

/** What a game screen needs to start a game: the game id and whether it is played for real money. */
abstract class LaunchParams : Serializable {
    abstract val launchGameId: String
    abstract val isRealPlayMode: Boolean
}
