package paymentresult

/**
 * A payment page's result as the deposit screen reads it: the transaction and its status
 * ("successful" when the payment went through).
 */
data class PaymentResultData(
    val transactionId: String?,
    val status: String?,
)
