package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each event here extends EventPayload and overrides its name, action, category, owner and label
 * fields.
 */
object Events {
    @Serializable
    public data class TicketDetailsComments(
        @SerialName("ticketId") public val ticketId: String,
        @SerialName("type") public val type: String,
        @SerialName("Status") public val status: String,
        @SerialName("darklyExpId") public val darklyExpId: String?,
        @SerialName("name") override val name: String,
        @SerialName("action") override val action: String?,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
        @SerialName("label") override val label: String?
    ) : EventPayload() {
        // Fills in the fixed name, category and owner of this event.
        public constructor(
            ticketId: String,
            type: String,
            status: String,
            darklyExpId: String? = null,
            action: String? = null,
            label: String? = null
        ) : this(ticketId, type, status, darklyExpId, "TicketDetails_Comments", action, "PostBet", "postbet", label)
    }

}
