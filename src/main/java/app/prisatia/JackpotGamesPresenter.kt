package app.prisatia

import app.casino.gamemapper.GameItemMapper
import app.casino.gamemapper.GameMapperInputModel
import base.list.BaseUiMapper
import com.norrivia.casino.feature.common.list.model.SectionHeaderType
import com.norrivia.casino.feature.prisatia.model.PrisatiaLocation
import localization3.TextFormatter
import prisatia.JackpotGamesUiState

/**
 * Maps a jackpot's preview games to game cards through gameMapper.
 */
class JackpotGamesPresenter(
    localizationManager: TextFormatter,
    val gameMapper: GameItemMapper,
) : BaseUiMapper(localizationManager) {

    /**
     * A missing games list gives an empty row. The games are tappable everywhere but on the details
     * screen.
     */
    internal fun mapToUiState(input: JackpotGamesInputModel): JackpotGamesUiState {
        val games = input.games.orEmpty().map {
            gameMapper.map(GameMapperInputModel(it, input.imageBaseUrl, input.imageFormat, SectionHeaderType.PRISATIA))
        }
        return JackpotGamesUiState(input.prisatiaLocation, input.prisatiaLocation != PrisatiaLocation.DETAILS, games)
    }
}
