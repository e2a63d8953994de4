package app.casino.launchgame

import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Like LaunchGameErrorMapper, passes a fixed 1 as errorParser.
 */
class LaunchGameWebErrorMapper(
    private val errorMapper: LaunchGameErrorMapper,
    localizationManager: TextFormatter
) : BaseUiMapper(localizationManager, 1)
