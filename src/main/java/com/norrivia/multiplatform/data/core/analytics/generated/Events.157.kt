package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds the serializable analytics payloads, each supplying the name, action, category, owner and
 * label required by EventPayload.
 */
object Events {
    /**
     * Status and Origin serialize under capitalized keys while the other fields keep their
     * property names, so renaming those properties leaves the sent payload unchanged.
     */
    @Serializable
    data class TicketDetailsOpen(
        val ticketId: String,
        val type: String,
        @SerialName("Status") val status: String,
        @SerialName("Origin") val origin: String,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed event name, action, category and owner.
        constructor(
            ticketId: String,
            type: String,
            status: String,
            origin: String,
            darklyExpId: String? = null,
            label: String? = null,
        ) : this(ticketId, type, status, origin, darklyExpId, "TicketDetails_Open", "Open", "PostBet", "postbet", label)
    }

}
