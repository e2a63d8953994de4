package promotion.common

import androidx.annotation.DrawableRes

/**
 * The reward block of an expanded promotion card: bonus type icon, title, amount, description and
 * condition lines.
 */
data class RewardUiState(
    @DrawableRes val promotionBonusType: Int,
    val title: CharSequence,
    val amount: CharSequence,
    val description: CharSequence?,
    val conditions: List<CharSequence>,
)
