package app.bonus

import app.bonus.card.BonusListItem
import app.bonus.card.BonusDetailItem
import app.bonus.card.BonusSummaryItem
import app.bonus.card.LocalizedResourceHolder
import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Groups the sub-mappers that the card suppliers reach through one reference. BonusDetailsSupplier
 * reads historyBonusesDetailsMapper and bonusPromotionNameMapper from here.
 */
class BonusCardMapper(
    localizationManager: TextFormatter,
    val bonusStateMapper: BonusSummaryItem,
    val historyBonusesDetailsMapper: HistoryBonusesDetailsMapper,
    val bonusTermsAndConditionsMapper: BonusTermsAndConditionsMapper,
    val bonusPromotionNameMapper: BonusListItem,
    val bonusStateLabelMapper: LocalizedResourceHolder,
    val bonusStateFooterMapper: BonusDetailItem,
): BaseUiMapper(localizationManager, 0)
