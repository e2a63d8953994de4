package search2

import app.casino.gamemapper.GameItemMapper
import base.list.BaseUiMapper
import localization3.TextFormatter
import app.config.RemoteConfigManager

/**
 * Mode is fixed at 1, the same as in SearchErrorMapper.
 */
internal class SearchScreenMapper(
    localizationManager: TextFormatter,
    private val gameMapper: GameItemMapper,
    private val errorMapper: SearchErrorMapper,
    private val themeProvider: RemoteConfigManager,
) : BaseUiMapper(localizationManager, 1)
