/*
 * Holds one transaction row's display values, already formatted as text, with its cancel flags and
 * status.
 */
package transactions.uistate

import com.norrivia.user.feature.money.transactions.v2.list.model.UserTransactionStatus

data class UserTransactionUiState(
    val id: String,
    val name: String,
    val date: String,
    val cost: String,
    val currency: String,
    val canCancel: Boolean,
    val alreadyCancelled: Boolean,
    val status: UserTransactionStatus,
)
