/*
 * Marks a transaction as either ERROR or DEFAULT.
 */
package com.norrivia.user.feature.money.transactions.v2.list.model

enum class UserTransactionStatus {
    ERROR,
    DEFAULT
}
