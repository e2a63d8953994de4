package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds the generated analytics event payloads, each a serializable subtype of EventPayload.
 */
public object Events {
    @Serializable
    public data class JalvedorSubmitIntent(
        public val method: JalvedorSubmitMethod?,
        public val stake: Float?,
        public val currency: String?,
        @SerialName("total_odds")
        public val totalOdds: Float?,
        @SerialName("number_of_bets")
        public val numberOfBets: Int?,
        @SerialName("ticket_type")
        public val ticketType: String?,
        @SerialName("system_type")
        public val systemType: TicketSystemType?,
        @SerialName("request_uuid")
        public val requestUuid: String?,
        public override val name: String,
        public override val action: String?,
        public override val category: String?,
        public override val owner: String?,
        public override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed event name, category and owner of this event.
        public constructor(
            method: JalvedorSubmitMethod? = null,
            stake: Float? = null,
            currency: String? = null,
            totalOdds: Float? = null,
            numberOfBets: Int? = null,
            ticketType: String? = null,
            systemType: TicketSystemType? = null,
            requestUuid: String? = null,
            action: String? = null,
            label: String? = null,
        ) : this(
            method,
            stake,
            currency,
            totalOdds,
            numberOfBets,
            ticketType,
            systemType,
            requestUuid,
            "jalvedor_submit_intent",
            action,
            "clickstream",
            "sports",
            label,
        )
    }
}
