package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Type-safe event registry: one serializable payload class per analytics event.
 */
object Events {

    /**
     * Serialization uses the primary constructor, so decoding keeps whatever name, category and
     * owner the input carries; only the secondary constructor pins them to
     * "jalvedor_submit_result", "clickstream" and "sports". Every other field is nullable and
     * defaults to null there, so a call with no arguments builds an event that holds just those
     * three fixed values.
     */
    @Serializable
    data class JalvedorSubmitResult(
        @SerialName("result") val result: JalvedorResult?,
        @SerialName("method") val method: JalvedorSubmitMethod?,
        @SerialName("stake") val stake: Float?,
        @SerialName("currency") val currency: String?,
        @SerialName("total_odds") val totalOdds: Float?,
        @SerialName("number_of_bets") val numberOfBets: Int?,
        @SerialName("ticket_type") val ticketType: String?,
        @SerialName("system_type") val systemType: TicketSystemType?,
        @SerialName("ticket_code") val ticketCode: String?,
        @SerialName("request_uuid") val requestUuid: String?,
        @SerialName("name") override val name: String,
        @SerialName("action") override val action: String?,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
        @SerialName("label") override val label: String?,
    ) : EventPayload() {

        // Fixes name, category and owner to this event's values.
        constructor(
            result: JalvedorResult? = null,
            method: JalvedorSubmitMethod? = null,
            stake: Float? = null,
            currency: String? = null,
            totalOdds: Float? = null,
            numberOfBets: Int? = null,
            ticketType: String? = null,
            systemType: TicketSystemType? = null,
            ticketCode: String? = null,
            requestUuid: String? = null,
            action: String? = null,
            label: String? = null,
        ) : this(
            result,
            method,
            stake,
            currency,
            totalOdds,
            numberOfBets,
            ticketType,
            systemType,
            ticketCode,
            requestUuid,
            "jalvedor_submit_result",
            action,
            "clickstream",
            "sports",
            label,
        )
    }
}
