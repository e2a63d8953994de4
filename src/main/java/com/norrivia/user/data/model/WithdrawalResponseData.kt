package com.norrivia.user.data.model

import com.google.gson.JsonObject

/**
 * The server's answer to a withdrawal: the page an online withdrawal continues on, if any, and the
 * payment details the fraud tracking reports.
 */
data class WithdrawalResponseData(
    val paymentUrl: String? = null,
    val paymentData: JsonObject? = null,
    val amount: Double? = null,
    val shopId: String? = null,
) {
    /** The payment page, as the fraud tracking reads it. */
    val url: String?
        get() = paymentUrl
}
