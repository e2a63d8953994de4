package com.norrivia.user.data.model

import org.joda.time.DateTime

/**
 * Response data of the user server: one transaction of the user's history.
 */
class UserTransaction(
    val id: String?,
    val externalId: String?,
    val title: String?,
    val description: String?,
    val date: DateTime,
    val amount: Double,
    val hasReason: Boolean?,
    val status: UserTransactionStatus?
)
