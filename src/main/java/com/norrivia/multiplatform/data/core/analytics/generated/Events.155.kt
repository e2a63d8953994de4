package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized keys come from each SerialName, not from property names.
 */
object Events {
    /**
     * Status is serialized under the key "Status" with a capital S, unlike the other keys, so
     * renaming the property keeps the payload unchanged but editing the SerialName does not.
     */
    @Serializable
    data class TicketDetailsDelete(
        @SerialName("ticketId") val ticketId: String,
        @SerialName("type") val type: String,
        @SerialName("Status") val status: String,
        @SerialName("darklyExpId") val darklyExpId: String?,
        @SerialName("name") override val name: String,
        @SerialName("action") override val action: String?,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
        @SerialName("label") override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed name, category and owner of this event.
        constructor(
            ticketId: String,
            type: String,
            status: String,
            darklyExpId: String? = null,
            action: String? = null,
            label: String? = null,
        ) : this(ticketId, type, status, darklyExpId, "TicketDetails_Delete", action, "PostBet", "postbet", label)
    }
}
