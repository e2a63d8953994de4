package transactions

import transactionmodel.TransactionCancelState

/**
 * One transaction row: its texts, the theme attribute of its date, subtitle and amount colour, its
 * place in the group (first/last shape the background) and the optional cancel button with the transaction it cancels.
 */
data class TransactionItemUiState(
    val title: CharSequence?,
    val date: CharSequence?,
    val subtitle: CharSequence?,
    val amount: CharSequence?,
    val textColorAttr: Int,
    val isFirst: Boolean,
    val isLast: Boolean,
    val isDisabled: Boolean,
    val isSelected: Boolean,
    val cancelButtonText: CharSequence?,
    override val transactionId: String? = null,
) : TransactionCancelState
