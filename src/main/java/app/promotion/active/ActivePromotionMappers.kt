/*
 * Groups every mapper an active promotion card needs, so ActivePromotionSectionProvider can reach
 * each one through a single object. This class also builds the rules heading itself, through the
 * formatter it passes to BaseUiMapper.
 */
package app.promotion.active

import app.promotion.bonus.PromotionBonusItemMapper
import app.promotion.bonus.PromotionCardsMapper
import base.list.BaseUiMapper
import bonus.ui.BonusHeadingUiState
import localization3.TextFormatter

class ActivePromotionMappers(
    localizationManager: TextFormatter,
    val activePromotionHeaderMapper: ActivePromotionHeaderMapper,
    val activePromotionProgressMapper: ConditionLabelFormatter,
    val activePromotionSingleLineRestrictionsMapper: ResourceProgressHolder,
    val activePromotionMultiConditionProgressMapper: QualificationProgressFormatter,
    val promotionRestrictionsMapper: PromotionCardsMapper,
    val promotionRewardMapper: PromotionBonusItemMapper,
    val activePromotionFooterMapper: ActivePromotionFooterMapper
) : BaseUiMapper(localizationManager) {
    /** The expanded card's heading comes from these mappers themselves (LazyProvider kind 18 builds the same). */
    val headingMapper: ActivePromotionMappers
        get() = this

    /**
     * Takes no input, because the heading always comes from the one fixed rules key via
     * formatSpannable.
     */
    fun map(): BonusHeadingUiState = BonusHeadingUiState(formatSpannable("promotion.card.header_rules"))
}
