package transactions

import kotlinx.datetime.Instant

/** A row of the transactions list; the list shows the newest first, by [date]. */
data class TransactionListItem(val date: Instant)
