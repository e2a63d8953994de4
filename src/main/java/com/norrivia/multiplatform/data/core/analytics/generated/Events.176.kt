package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

/**
 * Holds one payload class per event; the suppressions cover classes nothing references yet and the
 * object's size.
 */
@Suppress("unused", "LargeClass")
object Events {
    /**
     * The primary constructor lists every field, so deserialized payloads keep whatever name,
     * action and owner they carry; only the secondary constructor pins them.
     */
    @Serializable
    data class WithdrawalWithdrawRequestSuccessful(
        val amount: String,
        val withdrawMethod: String,
        val transactionId: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed name, action and owner of this event
        constructor(
            amount: String,
            withdrawMethod: String,
            transactionId: String,
            category: String? = null,
            label: String? = null,
        ) : this(
            amount,
            withdrawMethod,
            transactionId,
            "Withdrawal_WithdrawRequest_Successful",
            "Complete",
            category,
            "wallet",
            label,
        )
    }
}
