/*
 * Turns each transactions screen type into its localization key and formats that key with the view
 * model's localizationManager. It also provides a shared date formatter.
 */
package transactions3

import com.norrivia.user.feature.money.transactions.navigation.UserTransactionsScreenType
import java.time.format.DateTimeFormatter
import transactions2.UserTransactionsViewModel

/**
 * The pattern gives the full weekday name, a two-digit year, month and day, then 24-hour time with
 * seconds. No locale is passed, so weekday names follow the default locale.
 */
val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE, yy/MM/dd - HH:mm:ss")

fun UserTransactionsViewModel.localize(type: UserTransactionsScreenType) : String {
  // The when has no else branch, so adding a new screen type stops compilation until it gets a key
  // here.
  val key = when (type) {
    UserTransactionsScreenType.TRANSACTIONS_BETS -> "transaction_type_bets"
    UserTransactionsScreenType.TRANSACTIONS_STANDARD -> "transaction_type_transactions"
    UserTransactionsScreenType.TRANSACTIONS_GAMES -> "transaction_type_casino_and_games"
    UserTransactionsScreenType.TRANSACTIONS_VIRTUALS -> "transaction_type_virtuals"
    UserTransactionsScreenType.TRANSACTIONS_LIVE_DEALER -> "transaction_type_live_dealer"
    UserTransactionsScreenType.TRANSACTIONS_DICE -> "transaction_type_dice"
  }
  return localizationManager.format2(key)
}
