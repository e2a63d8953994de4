package bonus

/**
 * The player's available bonus amount totals per bonus kind.
 */
data class BonusAmounts(
    @JvmField val sportAmount: Double,
    @JvmField val freeBetAmount: Double,
    @JvmField val casinoAmount: Double,
    @JvmField val freeSpinsAmount: Double,
    @JvmField val virtualAmount: Double,
    @JvmField val liveDealerAmount: Double,
    @JvmField val bingoAmount: Double,
    @JvmField val loyaltyTotal: Double,
)
