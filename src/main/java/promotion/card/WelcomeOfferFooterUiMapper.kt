package promotion.card

import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Formats the welcome offer card's footer texts.
 */
class WelcomeOfferFooterUiMapper(
    localizationManager: TextFormatter,
) : BaseUiMapper(localizationManager)
