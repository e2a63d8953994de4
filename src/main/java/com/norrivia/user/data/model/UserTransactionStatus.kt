package com.norrivia.user.data.model

/**
 * Status of a transaction in the user server's transactions list.
 */
enum class UserTransactionStatus {
    PENDING,
    CANCELLED
}
