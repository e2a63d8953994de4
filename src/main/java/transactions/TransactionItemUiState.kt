package transactions

import transactionmodel.TransactionCancelState

/**
 * One transaction row as TransactionItemViewHolder binds it: its texts, the theme attribute of its date, subtitle and
 * amount colour, its place in the group (first/last shape the background) and the optional cancel button with the
 * transaction it cancels. TransactionsListMapper's rows (app.transactions2.model.TransactionItem) are such rows.
 */
interface TransactionItemUiState : TransactionCancelState {
    val title: CharSequence?
    val date: CharSequence?
    val subtitle: CharSequence?
    val amount: CharSequence?
    val textColorAttr: Int
    val isFirst: Boolean
    val isLast: Boolean
    val isDisabled: Boolean
    val isSelected: Boolean
    val cancelButtonText: CharSequence?
}
