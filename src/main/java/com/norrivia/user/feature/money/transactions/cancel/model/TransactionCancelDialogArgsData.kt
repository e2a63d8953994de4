package com.norrivia.user.feature.money.transactions.cancel.model

import com.norrivia.core.navigator.ScreenArgsData
import kotlinx.parcelize.Parcelize

/**
 * Args of the cancel-transaction dialog: the pending transaction the user asked to cancel.
 */
@Parcelize
data class TransactionCancelDialogArgsData(
    val transactionId: String,
) : ScreenArgsData
