/*
 * One name and value row in the transfer result list.
 */
package feature.moneytransfer.result

data class MoneyTransferResultListItem(
    val name: CharSequence,
    val value: CharSequence
)
