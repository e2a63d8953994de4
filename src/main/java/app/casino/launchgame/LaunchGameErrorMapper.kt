package app.casino.launchgame

import base.list.BaseUiMapper
import casino.offer.IxvaZoErrorMapper
import localization3.TextFormatter

/**
 * Passes a fixed 1 as the base mapper's errorParser argument.
 */
class LaunchGameErrorMapper(
    localizationManager: TextFormatter,
    private val errorMapper: IxvaZoErrorMapper
) : BaseUiMapper(localizationManager, 1)
