package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {
    /**
     * The primary constructor keeps name, action and owner as serialized fields, so they travel
     * with the payload; callers normally use the shorter constructor.
     */
    @Serializable
    data class DepositAttempt(
        val amount: String,
        val paymentType: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed name, action and owner of the deposit attempt event.
        constructor(
            amount: String,
            paymentType: String,
            category: String? = null,
            label: String? = null,
        ) : this(amount, paymentType, "Deposit_Attempt", "Attempt", category, "wallet", label)
    }
}
