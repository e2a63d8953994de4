/*
 * Groups a banner mapper, a breakdown mapper and a list item mapper as public properties, passing
 * the text formatter to BaseUiMapper.
 */
package app.bonus.card

import base.list.BaseUiMapper
import localization3.TextFormatter

class BonusFormatter(
    localizationManager: TextFormatter,
    val bonusDescriptionMapper: BonusBannerItem,
    val bonusDetailsBreakdownMapper: BonusWonMapper,
    val bonusPromotionNameMapper: BonusListItem,
) : BaseUiMapper(localizationManager = localizationManager){

}
