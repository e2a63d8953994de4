/*
 * Turns an expired promotion into the UI state of its bonus-history card. Localization goes to
 * BaseUiMapper, while expiredPromotionStateMapper renders the tag and state label and
 * expiredPromotionFooterMapper renders the footer description. Nothing here depends on earlier
 * calls, so map can run for each promotion on its own. A promotion without an end date still maps,
 * with an empty date string.
 */
package app.bonus

import app.bonus.card.BonusFooterItem
import app.bonus.card.BonusHeaderItem
import android.graphics.Color
import androidx.camera.core.c_2
import base.list.BaseUiMapper
import bonus.history.ui.ExpiredPromotionMapperInputModel
import bonus.history.ui.HistoryBonusesListUiState
import bonus.ui.BonusStateLabelUiState
import bonus.ui.BonusStateUiState
import bonus.ui.BonusTitleUiState
import bonus.ui.ExpiredPromotionFooterUiState
import org.joda.time.DateTime
import localization3.TextFormatter

class ExpiredPromotionMapper(
    localizationManager: TextFormatter,
    private val expiredPromotionStateMapper: BonusFooterItem,
    private val expiredPromotionFooterMapper: BonusHeaderItem
) : BaseUiMapper(localizationManager, 0) {

    /**
     * An expired promotion's history card: the expired tag on grey with the promotion's end date,
     * its name as the title, the expired state label and the expired footer.
     */
    fun map(input: ExpiredPromotionMapperInputModel): HistoryBonusesListUiState {
        val promotion = input.promotion
        // The end date passes through epoch milliseconds into a Joda DateTime; a null end date
        // stays null and leads to the empty date text.
        val endDate = promotion.promotionEndDate?.let { DateTime(it.toEpochMilliseconds()) }
        // Every expired card uses the same grey background, whatever the promotion.
        return HistoryBonusesListUiState(
            stateUiState = BonusStateUiState(
                stateTag = expiredPromotionStateMapper.formatString("bonus.history_card.expired_tag"),
                stateBgColor = Color.GRAY,
                date = endDate?.let { c_2.n("dd.MM.yyyy.", it) }.orEmpty(),
            ),
            titleUiState = BonusTitleUiState(promotion.promotionFriendlyName),
            stateLabelUiState = BonusStateLabelUiState(expiredPromotionStateMapper.formatSpannable("bonus.history_card.state.expired")),
            expiredPromotionFooterUiState = ExpiredPromotionFooterUiState(
                promotionStateText = expiredPromotionFooterMapper.formatSpannable("bonus.history_card.expired.description"),
            ),
        )
    }
}
