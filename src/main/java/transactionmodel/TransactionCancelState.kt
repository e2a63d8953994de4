package transactionmodel

/** What a transaction row's cancel button hands on: the transaction to cancel, null when there is none. */
interface TransactionCancelState {
    val transactionId: String?
}
