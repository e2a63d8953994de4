package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Groups analytics payload types, referenced as Events.<Name>.
 */
object Events {

    /**
     * Three fields serialize under snake_case keys, while the rest keep their property names.
     * Build it through the shorter constructor so the event name and "wallet" owner stay fixed
     * rather than passed by each caller.
     */
    @Serializable
    data class NuveiCashierWithdrawalFailure(
        @SerialName("verification_status") val verificationStatus: String,
        override val label: String?,
        @SerialName("method_status") val methodStatus: String,
        @SerialName("payment_method") val paymentMethod: String,
        val amount: String,
        val currency: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {

        // Fills in the event's fixed name and owner.
        constructor(
            verificationStatus: String,
            label: String? = null,
            methodStatus: String,
            paymentMethod: String,
            amount: String,
            currency: String,
            action: String? = null,
            category: String? = null,
        ) : this(
            verificationStatus,
            label,
            methodStatus,
            paymentMethod,
            amount,
            currency,
            "Nuvei_Cashier_Withdrawal_Failure",
            action,
            category,
            "wallet",
        )
    }

}
