package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {

    /**
     * Properties serialize under their own names, except status, which is written under the key
     * "Status".
     */
    @Serializable
    data class TicketDetailsPrint(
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
         * Sets the fixed name, action, category and owner, so callers pass only ticket fields;
         * darklyExpId and label default to null.
         */
        constructor(
            ticketId: String,
            type: String,
            status: String,
            darklyExpId: String? = null,
            label: String? = null,
        ) : this(
            ticketId = ticketId,
            type = type,
            status = status,
            darklyExpId = darklyExpId,
            name = "TicketDetails_Print",
            action = "Share",
            category = "PostBet",
            owner = "postbet",
            label = label,
        )
    }
}
