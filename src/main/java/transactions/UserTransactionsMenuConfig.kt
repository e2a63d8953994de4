/*
 * Pairs the transactions available to the menu with the live-dealer flag.
 */
package transactions

data class UserTransactionsMenuConfig(
    val availableTransactions: List<UserTransaction>,
    val liveDealerEnabled: Boolean
)
