package app.transactions.ui

import app.featureflags3.UserFeatureAccountConfig
import app.user.session.UserSession
import com.norrivia.user.data.model.UserTransaction
import com.norrivia.user.feature.money.transactions.list.model.TransactionsListState
import com.norrivia.user.feature.money.transactions.navigation.UserTransactionsScreenType

/**
 * What the transactions list is mapped from: the user, the account settings (currency and money
 * format), the screen's transaction type, the loaded transactions and the paging state.
 */
data class TransactionsCombinedData(
    val user: UserSession,
    val settings: UserFeatureAccountConfig,
    val screenType: UserTransactionsScreenType,
    val transactions: List<UserTransaction>,
    val listState: TransactionsListState
)
