/*
 * Describes one bonus-history row: three required parts plus five optional ones that default to
 * null when a row lacks them.
 */
package bonus.history.ui

import bonus.ui.BonusPromotionNameUiState
import bonus.ui.BonusStateFooterUiState
import bonus.ui.BonusStateLabelUiState
import bonus.ui.BonusStateUiState
import bonus.ui.BonusTitleUiState
import bonus.ui.ExpiredPromotionFooterUiState

/**
 * detailsUiStates is a List<*>, so the compiler does not check its element type here.
 */
data class HistoryBonusesListUiState(
    val stateUiState: BonusStateUiState,
    val titleUiState: BonusTitleUiState,
    val stateLabelUiState: BonusStateLabelUiState,
    val detailsUiStates: List<*>? = null,
    val termsAndConditionsUiState: BonusTermsAndConditionsUiState? = null,
    val promotionNameUiState: BonusPromotionNameUiState? = null,
    val stateFooterUiState: BonusStateFooterUiState? = null,
    val expiredPromotionFooterUiState: ExpiredPromotionFooterUiState? = null,
)
