package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {

    /**
     * Only status is renamed, so it serializes under the key "Status"; every other field keeps its
     * property name as the key.
     */
    @Serializable
    data class TicketDetailsRecreate(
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
         * Callers can't change name, category or owner here: this constructor fixes them, and
         * darklyExpId, action and label default to null.
         */
        constructor(
            ticketId: String,
            type: String,
            status: String,
            darklyExpId: String? = null,
            action: String? = null,
            label: String? = null,
        ) : this(
            ticketId = ticketId,
            type = type,
            status = status,
            darklyExpId = darklyExpId,
            name = "TicketDetails_Recreate",
            action = action,
            category = "PostBet",
            owner = "postbet",
            label = label,
        )
    }

}
