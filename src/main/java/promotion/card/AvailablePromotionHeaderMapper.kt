package promotion.card

import app.promotion.bonus.PromotionBonusIconMapper
import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Formats an available promotion card's header: bonus value texts and the bonus type icon.
 */
class AvailablePromotionHeaderMapper(
    localizationManager: TextFormatter,
    val bonusIconMapper: PromotionBonusIconMapper,
) : BaseUiMapper(localizationManager)
