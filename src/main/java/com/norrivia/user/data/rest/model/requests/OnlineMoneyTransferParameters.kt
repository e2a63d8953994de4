package com.norrivia.user.data.rest.model.requests

/**
 * The pages the payment provider returns to after an online deposit or withdrawal.
 */
data class OnlineMoneyTransferParameters(val successUrl: String?, val failureUrl: String?, val cancelUrl: String?)
