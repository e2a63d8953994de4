/*
 * Input for JackpotGamesPresenter. A null games list gives an empty row, and the image base URL
 * and format go into every card.
 */
package app.prisatia

import com.norrivia.casino.feature.prisatia.model.PrisatiaLocation
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Game

data class JackpotGamesInputModel(
    val prisatiaLocation: PrisatiaLocation,
    val games: List<Game>?,
    val imageBaseUrl: String,
    val imageFormat: String,
)
