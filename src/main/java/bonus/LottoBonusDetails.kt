package bonus

/**
 * A lotto bonus as the bonus totals read it: its amount, and whether it is locked (left out of the
 * totals).
 */
data class LottoBonusDetails(
    val amount: Double?,
    val isLocked: Boolean,
)
