package app.gamedetails

import com.norrivia.casino.feature.common.game.model.LaunchGameType
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Game
import java.text.NumberFormat

/**
 * Holds everything GameDetailsMapper.map needs for one game: the game itself, how it is launched,
 * and the currency, image and money-format settings.
 */
data class GameDetailsMapperInputModel(
    val game: Game,
    val launchGameType: LaunchGameType,
    val currency: String,
    val imageBaseUrl: String,
    val imageFormat: String,
    val moneyFormat: NumberFormat,
)
