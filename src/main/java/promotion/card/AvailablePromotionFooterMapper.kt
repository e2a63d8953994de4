package promotion.card

import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Formats an available promotion card's footer: expiry, details and opt-in button texts.
 */
class AvailablePromotionFooterMapper(
    localizationManager: TextFormatter,
    val resProvider: ThemeResolver,
) : BaseUiMapper(localizationManager)
