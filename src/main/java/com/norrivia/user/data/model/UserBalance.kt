package com.norrivia.user.data.model

/**
 * Response data of the user server.
 */
class UserBalance(
    val accounts: List<BalanceAccount>? = null,
)
