package promotion.card

import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Formats the welcome offer card's header texts.
 */
class WelcomeOfferHeaderUiMapper(
    localizationManager: TextFormatter,
) : BaseUiMapper(localizationManager)
