/*
 * Games tab page, fixed to the GAMES tab type, holding an optional section title and its game
 * items.
 */
package app.dispatch

import com.norrivia.casino.feature.prisatia.details.model.JackpotDetailsScreenTabType
import prisatia.JackpotGamesItem

data class GamesTab(
    val sectionTitle: String?,
    val games: List<JackpotGamesItem>
) : JackpotDetailsTab(JackpotDetailsScreenTabType.GAMES) {
    override fun toString(): String = "Games(sectionTitle=$sectionTitle, games=$games)"
}
