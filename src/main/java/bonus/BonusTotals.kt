package bonus

/**
 * The sums of the unlocked bonus amounts, one per product.
 */
data class BonusTotals(
    val bingo: Double,
    val sport: Double,
    val casino: Double,
    val lotto: Double,
    val virtuals: Double,
    val casinoSecond: Double,
    val poker: Double,
)
