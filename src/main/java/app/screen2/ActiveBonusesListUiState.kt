package app.screen2

import bonus.ui.BonusDetailsUiState
import bonus.ui.BonusFooterUiState
import bonus.ui.BonusHeaderUiState
import bonus.ui.ProgressUiState
import promotion.restriction.SingleLineRestrictionsUiState

/**
 * Represents UI state of the active bonuses list.
 *
 * @property headerUiState Header section
 * @property progressUiState Progress section
 * @property singleLineRestrictionsUiState Single line restrictions section
 * @property detailsUiState Details section
 * @property footerUiState Footer section
 */
data class ActiveBonusesListUiState(
    val headerUiState: BonusHeaderUiState,
    val progressUiState: ProgressUiState?,
    val singleLineRestrictionsUiState: SingleLineRestrictionsUiState?,
    val detailsUiState: BonusDetailsUiState?,
    val footerUiState: BonusFooterUiState
)
