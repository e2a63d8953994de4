package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {

    /**
     * Status is serialized under the key "Status", capitalized unlike the other fields.
     */
    @Serializable
    data class WidgetTicketShare(
        val ticketId: String,
        val type: String,
        @SerialName("Status") val status: String,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name, action, category and owner; the primary constructor remains so
         * deserialization can restore them from the payload.
         */
        constructor(
            ticketId: String,
            type: String,
            status: String,
            darklyExpId: String? = null,
            label: String? = null,
        ) : this(
            ticketId,
            type,
            status,
            darklyExpId,
            "WidgetTicket_Share",
            "Share",
            "PostBet",
            "postbet",
            label,
        )
    }

    @Serializable
    data class WithdrawalWithdrawIntent(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Category comes from the caller here, defaulting to null; name, action and owner stay
         * fixed.
         */
        constructor(
            category: String? = null,
            label: String? = null,
        ) : this(
            "Withdrawal_WithdrawIntent",
            "Intent",
            category,
            "wallet",
            label,
        )
    }
}
