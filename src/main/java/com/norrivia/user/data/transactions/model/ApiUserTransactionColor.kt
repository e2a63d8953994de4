package com.norrivia.user.data.transactions.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The colour the transactions server gives a transaction's amount, one for each amount colour of
 * the transactions list (app.transactions2.TransactionsListMapper).
 */
@Serializable
enum class ApiUserTransactionColor {
    NORMAL,
    ZERO_AMOUNT,
    NEGATIVE,
    CANCELED;

    companion object {
        /** The enum's serializer, as the transaction model's cached serializer is built (ProviderFunction). */
        fun createSerializer(): KSerializer<ApiUserTransactionColor> = serializer()
    }
}
