package promotion.common

/**
 * The reward block of an expanded promotion card: bonus type key, title, amount, description and
 * condition lines.
 */
data class RewardUiState(
    val promotionBonusType: String,
    val title: CharSequence,
    val amount: CharSequence,
    val description: CharSequence?,
    val conditions: List<CharSequence>,
)
