package com.norrivia.user.data.rest.model

/**
 * Kind of money transaction reported to SEON.
 */
enum class SeonTransactionType {
    DEPOSIT,
    WITHDRAWAL,
}
