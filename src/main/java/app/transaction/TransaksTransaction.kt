/*
 * Holds a transaction's optional amount and its customer, payment and response strings.
 */
package app.transaction

data class TransaksTransaction(
    val amount: Double?,
    val customer: String,
    val payment: String,
    val response: String,
)
