package promotion.card

import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Formats the welcome offer card's label texts.
 */
class WelcomeOfferLabelUiMapper(
    localizationManager: TextFormatter,
) : BaseUiMapper(localizationManager)
