package com.norrivia.user.data.rest.model.requests

/**
 * Body of createQuickDeposit, with the SEON device session.
 */
data class OnlineQuickDepositBodyRequest(
    val amount: Double,
    val parameters: OnlineMoneyTransferParameters,
    val session: String?,
    val sessId: String?,
)
