package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Groups the serializable analytics event payloads, each extending EventPayload.
 */
object Events {

    /**
     * Only ticketId and cashoutSource are renamed to snake_case keys. intentId and darklyExpId
     * keep their camelCase property names when serialized.
     */
    @Serializable
    data class CashoutIntent(
        val intentId: String,
        @SerialName("ticket_id") val ticketId: String,
        @SerialName("cashout_source") val cashoutSource: String,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        // Fills in the fixed name, action, category and owner of this event.
        constructor(
            intentId: String,
            ticketId: String,
            cashoutSource: String,
            darklyExpId: String? = null,
            label: String? = null,
        ) : this(
            intentId,
            ticketId,
            cashoutSource,
            darklyExpId,
            "Cashout_Intent",
            "Intent",
            "Cashout",
            "cashout",
            label,
        )
    }
}
