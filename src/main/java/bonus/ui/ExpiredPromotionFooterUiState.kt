package bonus.ui

import androidx.annotation.AttrRes

/**
 * Only the state text is required; the icon colour has a default.
 */
data class ExpiredPromotionFooterUiState(
    // Theme attribute id used for the footer icon colour.
    @AttrRes val iconColor: Int = 2130970866,
    val promotionStateText: CharSequence
)
