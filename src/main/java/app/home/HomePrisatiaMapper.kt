package app.home

import app.prisatia.PrisatiaMapper
import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Maps a HomePrisatiaMapperInputModel to HomePrisatiaUiState.
 */
class HomePrisatiaMapper(
    localizationManager: TextFormatter,
    val prisatiaMapper: PrisatiaMapper,
) : BaseUiMapper(localizationManager, 0)
