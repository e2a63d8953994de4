package com.norrivia.user.feature.money.transactions.list.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Paging state of the transactions list, and the withdrawals cancelled on this screen (by
 * external id).
 */
@Parcelize
data class TransactionsListState(
    val isLoadingMore: Boolean,
    val isFullyLoaded: Boolean,
    val cancelledIds: Set<String?>
) : Parcelable
