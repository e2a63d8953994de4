package jackpot.details

import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * The jackpot details screen's app bar mapper, which localizes its title.
 */
class JackpotStateStore(
    localizationManager: TextFormatter,
) : BaseUiMapper(localizationManager, 0)
