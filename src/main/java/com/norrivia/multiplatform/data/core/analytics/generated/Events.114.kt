package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {

    /**
     * Serialization writes and reads name and owner as ordinary fields, so a decoded payload keeps
     * whatever values it was written with.
     */
    @Serializable
    data class NuveiCashierPaymentsDepositAttempt(
        @SerialName("action") override val action: String?,
        @SerialName("label") override val label: String?,
        @SerialName("cd3") val cd3: String,
        @SerialName("currency") val currency: String,
        @SerialName("deposit_amount") val depositAmount: String,
        @SerialName("name") override val name: String,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
    ) : EventPayload() {
        /**
         * Callers build the event through this constructor, which always sets name and owner to
         * fixed values. cd3, currency and depositAmount have no default and must be given.
         */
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
            name = "Nuvei_Cashier_Payments_Deposit_Attempt",
            category = category,
            owner = "wallet",
        )
    }

    @Serializable
    data class NuveiCashierPaymentsDepositError(
        @SerialName("action") override val action: String?,
        @SerialName("label") override val label: String?,
        @SerialName("cd3") val cd3: String,
        @SerialName("currency") val currency: String,
        @SerialName("deposit_amount") val depositAmount: String,
        @SerialName("name") override val name: String,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
    ) : EventPayload() {
        /**
         * Same fields as the attempt event; only the fixed name differs. The amount stays a
         * String, so no rounding happens here.
         */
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
            name = "Nuvei_Cashier_Payments_Deposit_Error",
            category = category,
            owner = "wallet",
        )
    }
}
