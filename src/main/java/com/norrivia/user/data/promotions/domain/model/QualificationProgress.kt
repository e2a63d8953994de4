package com.norrivia.user.data.promotions.domain.model

/**
 * Progress on one qualification condition: [current] of [required]; [amount] is the money the
 * counted bets add up to, when known.
 */
data class QualificationProgress(
    @JvmField val conditionType: ConditionType,
    @JvmField val current: Double,
    @JvmField val required: Double,
    val amount: Double?,
) {

    /** What the condition counts: bets, spins or deposits, by number or by amount. */
    enum class ConditionType {
        NUMBER_OF_BETS,
        AMOUNT_OF_BETS,
        NUMBER_OF_SPINS,
        AMOUNT_OF_SPINS,
        NUMBER_OF_DEPOSITS,
        AMOUNT_OF_DEPOSITS,
    }
}
