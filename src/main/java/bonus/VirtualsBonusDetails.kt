package bonus

/**
 * A virtuals bonus as the bonus totals read it: its amount, and whether it is locked (left out of the
 * totals).
 */
data class VirtualsBonusDetails(
    val amount: Double?,
    val isLocked: Boolean,
)
