package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {

    /**
     * Build with the secondary constructor, which pins name and owner. kotlinx.serialization
     * decodes through the primary one, so a decoded event keeps whatever name and owner the input
     * held. The amount travels as a string under the key "deposit_amount".
     */
    @Serializable
    data class NuveiCashierPaymentsDepositPending(
        override val action: String?,
        override val label: String?,
        val cd3: String,
        val currency: String,
        @SerialName("deposit_amount") val depositAmount: String,
        override val name: String,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        // Fills in the event's fixed name and owner.
        constructor(
            action: String? = null,
            label: String? = null,
            cd3: String,
            currency: String,
            depositAmount: String,
            category: String? = null,
        ) : this(
            action = action,
            label = label,
            cd3 = cd3,
            currency = currency,
            depositAmount = depositAmount,
            name = "Nuvei_Cashier_Payments_Deposit_Pending",
            category = category,
            owner = "wallet",
        )
    }

    /**
     * Same fields, keys and "wallet" owner as the pending event; only the fixed name differs, so
     * edits to one usually belong in both.
     */
    @Serializable
    data class NuveiCashierPaymentsDepositSuccess(
        override val action: String?,
        override val label: String?,
        val cd3: String,
        val currency: String,
        @SerialName("deposit_amount") val depositAmount: String,
        override val name: String,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        // Fills in the event's fixed name and owner.
        constructor(
            action: String? = null,
            label: String? = null,
            cd3: String,
            currency: String,
            depositAmount: String,
            category: String? = null,
        ) : this(
            action = action,
            label = label,
            cd3 = cd3,
            currency = currency,
            depositAmount = depositAmount,
            name = "Nuvei_Cashier_Payments_Deposit_Success",
            category = category,
            owner = "wallet",
        )
    }

}
