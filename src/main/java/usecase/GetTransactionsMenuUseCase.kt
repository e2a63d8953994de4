/*
 * Maps the account config flow to the transactions menu, emitting a new list whenever the config
 * changes. Each transaction type is first turned into a screen type, and the icon and title are
 * then picked from that screen type rather than from the transaction type. This means the games
 * entry's icon and title follow the live dealer switch as well.
 */
package usecase

import app.R
import app.featureflags3.ConfigProvider
import com.norrivia.user.domain.transactions.models.TransactionType
import com.norrivia.user.feature.money.transactions.navigation.UserTransactionsScreenType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import localization3.TextFormatter
import transactionsmenu.UserTransactionsMenu

/**
 * The transactions menu: one entry per transaction kind the account config offers, in the config's order.
 * Games open the live dealer list when the config's live dealer flag is on.
 */
class GetTransactionsMenuUseCase(
    private val configProvider: ConfigProvider,
    private val localizationManager: TextFormatter,
) {

    /**
     * Only TransactionType entries in availableTransactions are kept; anything else is skipped. An
     * empty list gives an empty menu, and a type listed twice gives two entries.
     */
    operator fun invoke(): Flow<List<UserTransactionsMenu>> = configProvider.configFlow.map { config ->
        config.availableTransactions.filterIsInstance<TransactionType>().map { type ->
            val screenType = when (type) {
                TransactionType.BETS -> UserTransactionsScreenType.TRANSACTIONS_BETS
                TransactionType.TRANSACTIONS -> UserTransactionsScreenType.TRANSACTIONS_STANDARD
                // Example: GAMES with liveDealerEnabled true opens TRANSACTIONS_LIVE_DEALER, shown
                // with ic_live_games_symbol and "transaction_type_live_dealer"; with it false, the
                // casino games icon and title are used.
                TransactionType.GAMES -> if (config.liveDealerEnabled) {
                    UserTransactionsScreenType.TRANSACTIONS_LIVE_DEALER
                } else {
                    UserTransactionsScreenType.TRANSACTIONS_GAMES
                }
                TransactionType.GOLDEN_RACE_VIRTUALS -> UserTransactionsScreenType.TRANSACTIONS_VIRTUALS
                TransactionType.DICE -> UserTransactionsScreenType.TRANSACTIONS_DICE
            }
            // Both the icon and the title whens are expressions over the enum, so they must be
            // exhaustive: a new screen type needs a branch in each before this compiles.
            UserTransactionsMenu(
                icon = when (screenType) {
                    UserTransactionsScreenType.TRANSACTIONS_BETS -> R.drawable.ic_bets_symbol
                    UserTransactionsScreenType.TRANSACTIONS_STANDARD -> R.drawable.ic_transactions_symbol
                    UserTransactionsScreenType.TRANSACTIONS_GAMES -> R.drawable.ic_casino_games_symbol
                    UserTransactionsScreenType.TRANSACTIONS_LIVE_DEALER -> R.drawable.ic_live_games_symbol
                    UserTransactionsScreenType.TRANSACTIONS_VIRTUALS -> R.drawable.ic_virtuals_symbol
                    UserTransactionsScreenType.TRANSACTIONS_DICE -> R.drawable.ic_dice_games_symbol
                },
                title = localizationManager.format2(
                    when (screenType) {
                        UserTransactionsScreenType.TRANSACTIONS_BETS -> "transaction_type_bets"
                        UserTransactionsScreenType.TRANSACTIONS_STANDARD -> "transaction_type_transactions"
                        UserTransactionsScreenType.TRANSACTIONS_GAMES -> "transaction_type_casino_and_games"
                        UserTransactionsScreenType.TRANSACTIONS_LIVE_DEALER -> "transaction_type_live_dealer"
                        UserTransactionsScreenType.TRANSACTIONS_VIRTUALS -> "transaction_type_virtuals"
                        UserTransactionsScreenType.TRANSACTIONS_DICE -> "transaction_type_dice"
                    }
                ),
                screenType = screenType,
            )
        }
    }
}
