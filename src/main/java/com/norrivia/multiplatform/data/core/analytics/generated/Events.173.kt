package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds the serializable analytics event payload classes.
 */
object Events {

    /**
     * Serialized keys follow the property names, except status, which is written as "Status";
     * name, action, category, owner and label are serialized alongside the event fields.
     */
    @Serializable
    data class WidgetTicketRecreate(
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

        // Fills in the fixed event name, action, category and owner of this event.
        constructor(
            ticketId: String,
            type: String,
            status: String,
            darklyExpId: String? = null,
            label: String? = null,
        ) : this(ticketId, type, status, darklyExpId, "WidgetTicket_Recreate", "Copy", "PostBet", "postbet", label)
    }

}
