package com.norrivia.user.data.model

import com.google.gson.JsonObject

/**
 * The server's answer to an online deposit: the payment page the deposit continues on, and the payment details the
 * fraud tracking reports when there is no page.
 */
data class DepositResponseData(
    val paymentUrl: String? = null,
    val paymentData: JsonObject? = null,
) {
    /** The payment page, as the fraud tracking reads it. */
    val url: String?
        get() = paymentUrl
}
