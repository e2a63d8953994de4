package app.bonus.card

import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Keeps three item mappers and hands the text formatter to BaseUiMapper.
 */
class BonusFormatter(
    localizationManager: TextFormatter,
    private val bonusDescriptionMapper: BonusBannerItem,
    private val bonusDetailsBreakdownMapper: BonusWonMapper,
    private val bonusPromotionNameMapper: BonusListItem,
) : BaseUiMapper(localizationManager = localizationManager){

}
