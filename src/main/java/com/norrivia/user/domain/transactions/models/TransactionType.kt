package com.norrivia.user.domain.transactions.models

/**
 * Kinds of user transaction history the account config can offer in the transactions menu.
 */
enum class TransactionType {
    TRANSACTIONS,
    BETS,
    GAMES,
    GOLDEN_RACE_VIRTUALS,
    DICE,
}
