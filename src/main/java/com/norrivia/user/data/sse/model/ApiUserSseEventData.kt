package com.norrivia.user.data.sse.model

import com.norrivia.user.data.remotemessages.data.model.ApiRemoteMessage

/**
 * Payload of a user SSE event; balanceData is set when the event carries a new cash balance,
 * paymentResult when it reports how a payment ended, remoteMessages when it brings inbox messages.
 */
data class ApiUserSseEventData(
    val balanceData: ApiUserSseBalanceData? = null,
    val paymentResult: ApiUserSsePaymentResult? = null,
    val remoteMessages: List<ApiRemoteMessage>? = null,
)

/**
 * How a payment ended, sent with a user SSE event: the payment's id, its transaction id and its
 * status ("approved" when it went through).
 */
data class ApiUserSsePaymentResult(
    val id: String?,
    val transactionId: String?,
    val status: String?,
)

/**
 * New cash balance sent with a user SSE event.
 */
data class ApiUserSseBalanceData(
    val amount: Double,
)
