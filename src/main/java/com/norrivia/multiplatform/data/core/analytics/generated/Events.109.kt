package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Groups the event payloads. Serialization uses each full primary constructor, while callers use
 * the shorter one, which fixes name and owner.
 */
object Events {

    /**
     * The renamed fields serialize under their snake_case keys, and amount travels as a String.
     * Decoding goes through the primary constructor, so name and owner come from the payload
     * rather than the fixed values.
     */
    @Serializable
    data class NuveiCashierCancelWithdrawal(
        @SerialName("verification_status")
        val verificationStatus: String,
        override val label: String?,
        @SerialName("method_status")
        val methodStatus: String,
        @SerialName("payment_method")
        val paymentMethod: String,
        val amount: String,
        val currency: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {

        // Fills in the fixed event name and owner.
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
            "Nuvei_Cashier_Cancel_Withdrawal",
            action,
            category,
            "wallet",
        )
    }

    /**
     * Called with no arguments, this yields owner "wallet" and leaves action, category and label
     * null.
     */
    @Serializable
    data class NuveiCashierCardRegistrationFailed(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        // Fills in the fixed event name and owner.
        constructor(
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this("Nuvei_Cashier_Card_Registration_Failed", action, category, "wallet", label)
    }
}
