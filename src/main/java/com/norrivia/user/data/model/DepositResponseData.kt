package com.norrivia.user.data.model

/** The server's answer to an online deposit: the payment page the deposit continues on. */
data class DepositResponseData(
    val paymentUrl: String? = null,
)
