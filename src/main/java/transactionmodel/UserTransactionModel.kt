package transactionmodel

import kotlinx.datetime.Instant

/** A user's money transaction as the app shows it. */
data class UserTransactionModel(
    val transactionId: String,
    val currency: String,
    val value: Double,
    val transactionDate: Instant,
    val isRejected: Boolean,
    val isCanceled: Boolean,
    val isPendingCashout: Boolean,
)
