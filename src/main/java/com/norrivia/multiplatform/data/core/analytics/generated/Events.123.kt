package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {
    /**
     * The primary constructor has no defaults and is the one serialization and copy() use. The
     * SerialName keys are the field names written out, so renaming a property leaves the payload
     * unchanged.
     */
    @Serializable
    data class PostbetPlacementOpen(
        @SerialName("screen_name") val screenName: String?,
        @SerialName("ticket_stake") val ticketStake: Float?,
        @SerialName("ticket_payout") val ticketPayout: Float?,
        @SerialName("number_of_tickets") val numberOfTickets: Int?,
        @SerialName("ticket_id") val ticketId: String?,
        @SerialName("ticket_type") val ticketType: String?,
        @SerialName("number_of_events") val numberOfEvents: Int?,
        @SerialName("ticket_status") val ticketStatus: String?,
        @SerialName("ticket_system_type") val ticketSystemType: String?,
        @SerialName("ticket_coefficient") val ticketCoefficient: Float?,
        @SerialName("ticket_source") val ticketSource: String?,
        @SerialName("bonus_type") val bonusType: String?,
        @SerialName("bonus_amount") val bonusAmount: Float?,
        @SerialName("ticket_owner_id") val ticketOwnerId: String?,
        @SerialName("name") override val name: String,
        @SerialName("action") override val action: String?,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
        @SerialName("label") override val label: String?
    ) : EventPayload() {

        /**
         * Fixes name to "postbet_placement_open", category to "clickstream" and owner to "sports",
         * so callers set only the remaining fields, which all default to null. Values are passed
         * to the primary constructor by position, so reordering its parameters would silently swap
         * same-typed fields.
         */
        constructor(
            screenName: String? = null,
            ticketStake: Float? = null,
            ticketPayout: Float? = null,
            numberOfTickets: Int? = null,
            ticketId: String? = null,
            ticketType: String? = null,
            numberOfEvents: Int? = null,
            ticketStatus: String? = null,
            ticketSystemType: String? = null,
            ticketCoefficient: Float? = null,
            ticketSource: String? = null,
            bonusType: String? = null,
            bonusAmount: Float? = null,
            ticketOwnerId: String? = null,
            action: String? = null,
            label: String? = null
        ) : this(
            screenName,
            ticketStake,
            ticketPayout,
            numberOfTickets,
            ticketId,
            ticketType,
            numberOfEvents,
            ticketStatus,
            ticketSystemType,
            ticketCoefficient,
            ticketSource,
            bonusType,
            bonusAmount,
            ticketOwnerId,
            "postbet_placement_open",
            action,
            "clickstream",
            "sports",
            label
        )
    }
}
