package app.promotion.active

import app.promotion.bonus.PromotionBonusItemMapper
import app.promotion.bonus.PromotionCardsMapper
import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Groups the mappers that ActivePromotionSectionProvider chooses from by section key.
 * localizationManager goes only to BaseUiMapper.
 */
class ActivePromotionMappers(
    localizationManager: TextFormatter,
    val activePromotionHeaderMapper: ActivePromotionHeaderMapper,
    val activePromotionProgressMapper: ConditionLabelFormatter,
    val activePromotionSingleLineRestrictionsMapper: ResourceProgressHolder,
    val activePromotionMultiConditionProgressMapper: QualificationProgressFormatter,
    val promotionRestrictionsMapper: PromotionCardsMapper,
    val promotionRewardMapper: PromotionBonusItemMapper,
    val activePromotionFooterMapper: ActivePromotionFooterMapper
) : BaseUiMapper(localizationManager)
