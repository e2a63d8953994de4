package app.prisatia

import app.casino.gamemapper.GameItemMapper
import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Adds no members of its own and only holds gameMapper.
 */
class JackpotGamesPresenter(
    localizationManager: TextFormatter,
    val gameMapper: GameItemMapper,
) : BaseUiMapper(localizationManager) {
}
