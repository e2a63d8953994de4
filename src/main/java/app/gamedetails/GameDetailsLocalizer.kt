package app.gamedetails

import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * LazyProvider kind 0 uses this to localize the demo button label.
 */
class GameDetailsLocalizer(
    localizationManager: TextFormatter,
    private val gameDetailsMapper: GameDetailsMapper,
) : BaseUiMapper(localizationManager, 1) {

}
