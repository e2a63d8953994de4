package jackpot.details

import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Localizes the tab titles of the jackpot details screen.
 */
class TabBarMapper(
    localizationManager: TextFormatter,
) : BaseUiMapper(localizationManager, 0)
