package tax

/**
 * One tier of a tiered tax: lower < value <= upper gives baseAmount + (value - lower) * rate.
 */
data class TaxTier(
    val lowerBound: Double,
    val upperBound: Double,
    val baseAmount: Double,
    val rate: Double,
)
