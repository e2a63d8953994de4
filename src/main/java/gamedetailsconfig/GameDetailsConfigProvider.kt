package gamedetailsconfig

import casino.GameDetailsParams
import kotlinx.coroutines.flow.Flow

/** Supplies the game details params built from the remote config and the casino flags. */
interface GameDetailsConfigProvider {
    val launchFlow: Flow<GameDetailsParams>
}
