package com.norrivia.user.data.model

import org.joda.time.DateTime

/**
 * A withdrawal the user asked for: the channel and amount, and what that channel sends with it
 * (account number, reference or PIN, recipient name, title or e-mail, birth date).
 */
data class WithdrawalRequestData(
    val type: WithdrawalType,
    val amount: Double,
    val accountNumber: String? = null,
    val reference: String? = null,
    val recipient: String? = null,
    val title: String? = null,
    val birthDate: DateTime? = null,
)
