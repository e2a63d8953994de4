package com.norrivia.user.data.rest.model

/**
 * One deposit limit of the deposit eligibility response: the limit and the amount still left under it, either
 * missing when the server sends none.
 */
data class DepositLimit(
    val limitAmount: Double?,
    val remainingAmount: Double?,
)
