/*
 * Holds the sub-mappers for one available promotion card as public properties, so card building
 * can reach the header, single-line restrictions, restrictions, reward and footer mappers through
 * one object.
 */
package promotion.card

import app.promotion.bonus.PromotionBonusItemMapper
import app.promotion.bonus.PromotionCardsMapper
import base.list.BaseUiMapper
import localization3.TextFormatter

internal class AvailablePromotionMapper(
    localizationManager: TextFormatter,
    val availablePromotionHeaderMapper: AvailablePromotionHeaderMapper,
    val availablePromotionSingleLineRestrictionsMapper: AvailablePromotionSingleLineRestrictionsMapper,
    val promotionRestrictionsMapper: PromotionCardsMapper,
    val promotionRewardMapper: PromotionBonusItemMapper,
    val availablePromotionFooterMapper: AvailablePromotionFooterMapper,
) : BaseUiMapper(localizationManager)
