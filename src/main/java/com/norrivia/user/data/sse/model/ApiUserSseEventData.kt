package com.norrivia.user.data.sse.model

/**
 * Payload of a user SSE event; balanceData is set when the event carries a new cash balance.
 */
data class ApiUserSseEventData(
    val balanceData: ApiUserSseBalanceData? = null,
)

/**
 * New cash balance sent with a user SSE event.
 */
data class ApiUserSseBalanceData(
    val amount: Double,
)
