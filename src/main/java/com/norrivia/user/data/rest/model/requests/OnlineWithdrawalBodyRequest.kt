package com.norrivia.user.data.rest.model.requests

/**
 * Body of createOnlineWithdrawal and createBankWithdrawal. Each kind of withdrawal fills its own
 * fields: personal data (recipient, title, reference, birth date), an account (type, number,
 * IBAN), or a quick withdrawal with the SEON device session.
 */
data class OnlineWithdrawalBodyRequest(
    val amount: Double,
    val parameters: OnlineMoneyTransferParameters? = null,
    val type: String? = null,
    val recipient: String? = null,
    val title: String? = null,
    val reference: String? = null,
    val birthDate: String? = null,
    val withPersonalData: Boolean? = null,
    val accountNumber: String? = null,
    val iban: String? = null,
    val userId: String? = null,
    val sessionToken: String? = null,
    val actionType: ApiOnlineWithdrawalBodyActionType? = null,
    val session: String? = null,
    val sessId: String? = null,
)
