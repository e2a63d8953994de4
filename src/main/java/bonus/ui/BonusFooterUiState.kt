/*
 * Holds a bonus footer row's state; BonusClickListener type 0 reads its userId and bonusId.
 */
package bonus.ui

data class BonusFooterUiState(
    val tableId: String,
    val bonusFooterContentUiState: BonusFooterContentUiState,
    val isTableExpanded: Boolean,
    val rotation: Float,
    val userId: String,
    val bonusId: String,
)
