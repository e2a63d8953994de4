package bonus

/**
 * A poker bonus as the bonus totals read it: its amount, and whether it is locked (left out of the
 * totals).
 */
data class PokerBonusDetails(
    val amount: Double?,
    val isLocked: Boolean,
)
