package casinogames

import com.norrivia.casino.feature.common.game.model.LaunchGameType

/** A game tile of the casino grids: its name, how it is launched and its licence (null when it needs none). */
interface CasinoGame {
    val gameName: String
    val launchGameType: LaunchGameType
    val license: String?
}
