package com.norrivia.user.data.model

/**
 * One payout method's fee: a fixed amount, or a fraction of the amount for PERCENTAGE.
 */
data class WithdrawalFeeSetting(
    val type: WithdrawalFeeType,
    val value: Double,
)
