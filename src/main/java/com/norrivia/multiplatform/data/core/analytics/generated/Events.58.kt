package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {
    /**
     * Decoding uses the primary constructor, so a decoded event keeps whatever name, category and
     * owner the payload carries.
     */
    @Serializable
    data class DepositQRCodeGenerated(
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name, category "Deposit" and owner "wallet"; callers supply only action and label,
         * both null by default.
         */
        constructor(
            action: String? = null,
            label: String? = null,
        ) : this("Deposit_QR_Code_Generated", action, "Deposit", "wallet", label)
    }

    @Serializable
    data class DepositReminderAccept(
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?,
    ) : EventPayload() {
        /**
         * Same fixed category and owner as the QR code event; only the name differs.
         */
        constructor(
            action: String? = null,
            label: String? = null,
        ) : this("Deposit_Reminder_Accept", action, "Deposit", "wallet", label)
    }
}
