package com.norrivia.user.config.paymentiq

/**
 * A market's PaymentIQ rollout: one user in every 100 / [percentage] counted from [startUserId],
 * plus the user ids always in it ([forcedUserIds]) and those kept out of the count ([heldUserIds]).
 */
data class PaymentIqPercentageConfig(
    val percentage: Int? = null,
    val startUserId: Int? = null,
    val forcedUserIds: List<Long>? = null,
    val heldUserIds: List<Long>? = null,
)
