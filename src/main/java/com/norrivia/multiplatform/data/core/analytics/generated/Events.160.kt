package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {
    /**
     * status is serialized under the capitalized key "Status", while every other property keeps
     * its own name.
     */
    @Serializable
    data class TicketDetailsShareLink(
        val ticketId: String,
        val type: String,
        @SerialName("Status")
        val status: String,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        /**
         * Pins name, category and owner so callers give only ticket fields; darklyExpId, action
         * and label default to null. The primary constructor still accepts any values for these.
         */
        constructor(
            ticketId: String,
            type: String,
            status: String,
            darklyExpId: String? = null,
            action: String? = null,
            label: String? = null
        ) : this(
            ticketId = ticketId,
            type = type,
            status = status,
            darklyExpId = darklyExpId,
            name = "TicketDetails_ShareLink",
            action = action,
            category = "PostBet",
            owner = "postbet",
            label = label
        )
    }
}
