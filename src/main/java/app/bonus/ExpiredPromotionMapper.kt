package app.bonus

import app.bonus.card.BonusFooterItem
import app.bonus.card.BonusHeaderItem
import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Passes 0 as BaseUiMapper's second argument; the two item mappers stay private.
 */
class ExpiredPromotionMapper(
    localizationManager: TextFormatter,
    private val expiredPromotionStateMapper: BonusFooterItem,
    private val expiredPromotionFooterMapper: BonusHeaderItem
) : BaseUiMapper(localizationManager, 0)
