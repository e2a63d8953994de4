package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {
    /**
     * Serialization goes through the primary constructor, so a decoded event keeps whatever name
     * and owner the payload carries; only the secondary constructor fixes them. Amount stays a
     * String, so no number is parsed or rounded here.
     */
    @Serializable
    data class NuveiCashierWithdrawalSuccess(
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
            verificationStatus = verificationStatus,
            label = label,
            methodStatus = methodStatus,
            paymentMethod = paymentMethod,
            amount = amount,
            currency = currency,
            name = "Nuvei_Cashier_Withdrawal_Success",
            action = action,
            category = category,
            owner = "wallet",
        )
    }
}
