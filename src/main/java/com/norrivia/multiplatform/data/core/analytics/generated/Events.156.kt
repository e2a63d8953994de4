package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Groups event payload types as nested serializable classes.
 */
object Events {
    /**
     * Status is serialized under the key "Status" and every other field under its own property
     * name, so renaming a property changes its key in the payload.
     */
    @Serializable
    data class TicketDetailsEvents(
        val ticketId: String,
        val type: String,
        @SerialName("Status")
        val status: String,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed name, category and owner of this event.
        constructor(
            ticketId: String,
            type: String,
            status: String,
            darklyExpId: String? = null,
            action: String? = null,
            label: String? = null,
        ) : this(ticketId, type, status, darklyExpId, "TicketDetails_Events", action, "PostBet", "postbet", label)
    }
}
