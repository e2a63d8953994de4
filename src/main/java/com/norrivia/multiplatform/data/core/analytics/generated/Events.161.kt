package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Groups the serializable analytics payloads. Each secondary constructor pins name, action,
 * category and owner, so callers pass only the varying fields. Status alone is serialized under
 * the explicit key "Status".
 */
object Events {

    // region Ticket

    @Serializable
    data class TicketDetailsSocialShare(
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
        // Secondary constructor with fixed event metadata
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
            name = "TicketDetails_SocialShare",
            action = "Share",
            category = "PostBet",
            owner = "postbet",
            label = label,
        )
    }

    // endregion
}
