/*
 * Holds the jackpot games for a PrisatiaLocation and whether they are clickable.
 */
package prisatia

import com.norrivia.casino.feature.prisatia.model.PrisatiaLocation
import game.GameItem

internal data class JackpotGamesUiState(
    val prisatiaLocation: PrisatiaLocation,
    val isClickable: Boolean,
    val games: List<GameItem>,
)
