package app.screen2

import bonus.ui.BonusAdditionalInfoUiState

/**
 * Represents whole UI state of the active bonus screen.
 *
 * @property bonusOverviews Promotion overview section
 * @property bonusAdditionalInfo Bonus additional info section
 */
data class ActiveBonusesScreenUiState(
    val bonusOverviews: List<*>,
    val bonusAdditionalInfo: BonusAdditionalInfoUiState?,
    val bonuses: List<*>
)
