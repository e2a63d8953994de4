package app.bonus

import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * The card sub-mapper of a bonus's terms and conditions row, reached through BonusCardMapper.
 */
class BonusTermsAndConditionsMapper(
    localizationManager: TextFormatter,
) : BaseUiMapper(localizationManager, 0)
