package app.transactions2.model

/**
 * One transaction row: formatted date, status text, amount and the amount's theme color attribute.
 */
data class TransactionItem(
    val id: String?,
    val externalId: String?,
    val title: String?,
    val date: String,
    val statusText: String,
    val amount: String,
    val currency: String,
    val reason: String?,
    val isBorderHidden: Boolean,
    val hasPendingDot: Boolean,
    val showTopBorder: Boolean,
    val showBottomBorder: Boolean,
    val color: Int
)
