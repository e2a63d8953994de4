/*
 * Describes a bonus footer: icon color, text content, expansion flag, rotation, and table, user
 * and bonus IDs.
 */
package bonus.ui

import androidx.annotation.ColorInt

data class BonusStateFooterUiState(
    @ColorInt val iconColor: Int,
    val tableId: String,
    val bonusStateFooterContentUiState: BonusStateFooterContentUiState,
    val isTableExpanded: Boolean,
    val rotation: Float,
    val userId: String,
    val bonusId: String,
)
