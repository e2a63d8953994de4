/*
 * One user transaction: its identity, cost, date, and declined, canceled and cancellable flags.
 */
package transactions

import kotlinx.datetime.Instant as AcceptedDate

data class UserTransaction(
    val id: String,
    val name: String,
    val cost: Double,
    val date: AcceptedDate,
    val declined: Boolean,
    val isCanceled: Boolean,
    val canCancel: Boolean
)
