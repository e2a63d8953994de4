package jackpot.details

import base.list.BaseUiMapper
import casino.offer.IxvaZoErrorMapper
import localization3.TextFormatter

/**
 * Holds a IxvaZoErrorMapper for mapping jackpot details errors.
 */
class JackpotDetailsErrorMapper(
    localizationManager: TextFormatter,
    val errorMapper: IxvaZoErrorMapper
) : BaseUiMapper(localizationManager, 1)
