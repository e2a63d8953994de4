package com.norrivia.user.data.transactions.model

import kotlinx.serialization.Serializable

/**
 * Status of a transaction as the transactions server sends it.
 */
@Serializable
enum class ApiUserTransactionStatus {
    DECLINED,
    CANCELLED
}
