package gamedetails.viewmodel

import com.norrivia.casino.feature.common.game.model.LaunchGameType
import com.norrivia.casino.feature.launchgame.model.LaunchGameArgsData
import app.navigation4.NavigationEffect
import com.norrivia.casino.navigation.model.CasinoScreenType

/** Back from the game details screen. */
object BackAction : GameDetailsAction

/** A tap on the game's licence: the licence code the licence check takes. */
data class SeonManager(val license: String?) : GameDetailsAction

/**
 * A tap on play: the launch arguments in the order LaunchGameArgsData takes them (vertical is the game name,
 * gameName the licence).
 */
data class LaunchGameAction(
    val gameId: String,
    val vertical: String?,
    val gameName: Any?,
    val launchGameType: LaunchGameType,
) : GameDetailsAction

/** Opens the launch game screen with [argsData]. */
class BrowserConfig(val argsData: LaunchGameArgsData) : NavigationEffect(CasinoScreenType.LAUNCH_GAME, argsData)
