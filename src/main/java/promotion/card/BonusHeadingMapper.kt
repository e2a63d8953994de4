package promotion.card

import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Formats the heading (title and description) of a bonus section with inherited text formatting.
 */
internal class BonusHeadingMapper(
    localizationManager: TextFormatter,
) : BaseUiMapper(localizationManager)
