/*
 * Builds one of three screen models from a flow value and a boolean, chosen by a case index: 0
 * gives wiki screen params, 1 gives a titled transactions menu, and any other index gives a
 * boolean about a user. The owner's expected type depends on the case: AppModule,
 * TransactionsMenuViewModel or BonusesDependencies. A mismatched owner or first value throws
 * ClassCastException.
 */
package app.content

import app.content.state.ContentWithAppBar
import app.emit.BonusesDependencies
import app.support.AppUtils
import app.transactions.menu.TransactionsMenuViewModel
import com.norrivia.user.domain.transactions.models.TransactionType
import com.norrivia.user.feature.money.transactions.navigation.UserTransactionsScreenType
import configmodel.ContentState
import config2.AppConfig
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import transactions.UserTransactionsMenuConfig
import transactionsmenu.UserTransactionsMenu
import transactionsmenu.UserTransactionsMenuUiState
import user.DomainUser
import wiki.WikiScreenParams

internal class ScreenModelLambda(
    private val caseIndex: Int,
    private val owner: Any,
) {
    suspend operator fun invoke(firstFlowState: Any?, secondFlowValue: Boolean): Any = if (caseIndex == 0) {
        val config = firstFlowState as ContentState
        val module = owner as AppModule
        // The boolean input decides whether the login button shows.
        WikiScreenParams(
            gamePageUrl = config.pageId,
            gzipFileName = config.wikiPage,
            locale = module.languageManager.getWikiLocale(),
            userLocation = (module.countryConfig as AppConfig).defaultEmptyStateCopy,
            isLoginButtonVisible = secondFlowValue,
        )
    } else if (caseIndex == 1) {
        val config = firstFlowState as UserTransactionsMenuConfig
        // In this case the owner supplies the localized strings for the labels and the title.
        val dependency = owner as TransactionsMenuViewModel
        // Items keep the order of availableTransactions. GAMES maps to the live dealer screen when
        // liveDealerEnabled is set and to the games screen otherwise. Any transaction type not
        // listed here throws NoWhenBranchMatchedException.
        val menuItems = config.availableTransactions.map { transaction ->
            val screenType = if (transaction == TransactionType.BETS) {
                UserTransactionsScreenType.TRANSACTIONS_BETS
            } else if (transaction == TransactionType.TRANSACTIONS) {
                UserTransactionsScreenType.TRANSACTIONS_STANDARD
            } else if (transaction == TransactionType.GAMES) {
                if (config.liveDealerEnabled) {
                    UserTransactionsScreenType.TRANSACTIONS_LIVE_DEALER
                } else {
                    UserTransactionsScreenType.TRANSACTIONS_GAMES
                }
            } else if (transaction == TransactionType.GOLDEN_RACE_VIRTUALS) {
                UserTransactionsScreenType.TRANSACTIONS_VIRTUALS
            } else if (transaction == TransactionType.DICE) {
                UserTransactionsScreenType.TRANSACTIONS_DICE
            } else {
                throw NoWhenBranchMatchedException()
            }
            // Icon and label both depend on the screen type, so a new screen type needs a branch
            // in each when, or it throws.
            UserTransactionsMenu(
                iconRes = when (screenType) {
                    UserTransactionsScreenType.TRANSACTIONS_BETS -> R.drawable.ic_bets_symbol
                    UserTransactionsScreenType.TRANSACTIONS_STANDARD -> R.drawable.ic_transactions_symbol
                    UserTransactionsScreenType.TRANSACTIONS_GAMES -> R.drawable.ic_casino_games_symbol
                    UserTransactionsScreenType.TRANSACTIONS_LIVE_DEALER -> R.drawable.ic_live_games_symbol
                    UserTransactionsScreenType.TRANSACTIONS_VIRTUALS -> R.drawable.ic_virtuals_symbol
                    UserTransactionsScreenType.TRANSACTIONS_DICE -> R.drawable.ic_dice_games_symbol
                    else -> throw NoWhenBranchMatchedException()
                },
                labelResOrText = when (screenType) {
                    UserTransactionsScreenType.TRANSACTIONS_BETS -> dependency.localizationManager.getFormattedString("transaction_type_bets")
                    UserTransactionsScreenType.TRANSACTIONS_STANDARD -> dependency.localizationManager.getFormattedString("transaction_type_transactions")
                    UserTransactionsScreenType.TRANSACTIONS_GAMES -> dependency.localizationManager.getFormattedString("transaction_type_casino_and_games")
                    UserTransactionsScreenType.TRANSACTIONS_LIVE_DEALER -> dependency.localizationManager.getFormattedString("transaction_type_live_dealer")
                    UserTransactionsScreenType.TRANSACTIONS_VIRTUALS -> dependency.localizationManager.getFormattedString("transaction_type_virtuals")
                    UserTransactionsScreenType.TRANSACTIONS_DICE -> dependency.localizationManager.getFormattedString("transaction_type_dice")
                    else -> throw NoWhenBranchMatchedException()
                },
                type = screenType,
            )
        }
        // The boolean input here controls whether sports transactions show.
        ContentWithAppBar(
            title = dependency.localizationManager.getString("transaction_list_title"),
            content = UserTransactionsMenuUiState(
                items = menuItems,
                shouldShowSportsTransactions = secondFlowValue,
            ),
        )
    } else {
        // A null user yields false without touching the owner.
        val user = firstFlowState as DomainUser?
        if (user != null) {
            val dependency = owner as BonusesDependencies
            // The time is read on each call, so the result can change between emissions even for
            // the same user.
            val now = Clock.System.now()
            // The result is true only when the user registered at most 5 days ago by the UTC day
            // count, has made no deposit, and the boolean is false. For example, a user registered
            // 3 days ago with no deposit and a false boolean gives true, while one registered 6
            // days ago gives false.
            AppUtils.daysBetween(first = user.registrationDate, second = now, timeZone = TimeZone.UTC).days() <= 5 && !user.hasMadeDeposit && !secondFlowValue
        } else {
            false
        }
    }
}
