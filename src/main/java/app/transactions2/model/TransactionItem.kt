package app.transactions2.model

import transactions.TransactionItemUiState

/**
 * One transaction row: formatted date, status text, amount and the amount's theme color attribute. The row holder
 * reads it as a [TransactionItemUiState]: the status is the subtitle, the top and bottom borders mark the first and
 * last row; the mapper gives no cancel button, so the row is never disabled, selected or cancellable.
 */
data class TransactionItem(
    val id: String?,
    val externalId: String?,
    override val title: String?,
    override val date: String,
    val statusText: String,
    override val amount: String,
    val currency: String,
    val reason: String?,
    val isBorderHidden: Boolean,
    val hasPendingDot: Boolean,
    val showTopBorder: Boolean,
    val showBottomBorder: Boolean,
    val color: Int
) : TransactionItemUiState {
    override val subtitle: CharSequence get() = statusText
    override val textColorAttr: Int get() = color
    override val isFirst: Boolean get() = showTopBorder
    override val isLast: Boolean get() = showBottomBorder
    override val isDisabled: Boolean get() = false
    override val isSelected: Boolean get() = false
    override val cancelButtonText: CharSequence? get() = null
    override val transactionId: String? get() = externalId
}
