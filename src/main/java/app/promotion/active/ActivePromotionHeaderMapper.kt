package app.promotion.active

import app.promotion.bonus.PromotionBonusIconMapper
import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * localizationManager is only forwarded to BaseUiMapper. promotionBonusIconMapper is the only
 * field this class keeps.
 */
class ActivePromotionHeaderMapper(
    localizationManager: TextFormatter,
    private val promotionBonusIconMapper: PromotionBonusIconMapper
) : BaseUiMapper(localizationManager)
