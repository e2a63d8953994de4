package com.norrivia.user.data.rest.model.requests

/**
 * Body of createOnlineDeposit.
 */
data class OnlineDepositBodyRequest(
    val amount: Double,
    val parameters: OnlineMoneyTransferParameters,
    val rememberMethod: Boolean?,
    val paymentMethodId: String?,
    val userId: String?,
    val sessionToken: String?,
)
