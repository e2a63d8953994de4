/*
 * Builds TransactionsMenuViewModel from real use cases fed by fixed inputs: a config provider
 * whose flows and observable each emit one config, and a flag repository that returns each default
 * and reports the v2 flag as false. The config lists transactions and games with live dealer
 * enabled. The test waits for the first content state, then checks the app bar title, the order,
 * titles and icon of the menu entries, and that v2 is off. The formatter echoes keys, so titles
 * are compared as key strings.
 */
package app.transactions.menu

import app.R
import app.content.state.ContentWithAppBar
import app.featureflags.FeatureFlagManager
import app.featureflags3.ConfigProvider
import app.featureflags3.UserFeatureAccountConfig
import app.featureflags3.emptyUserFeatureAccountConfig
import com.norrivia.feature.domain.model.FeatureFlagProductKey
import com.norrivia.user.domain.transactions.models.TransactionType
import com.norrivia.user.feature.money.transactions.navigation.UserTransactionsScreenType
import featureflag.model.FeatureFlagValue
import featureflag.repository.FeatureFlagRepository
import featureflag2.DoubleFeatureFlagUseCase
import featureflag2.FeatureFlagRepositoryHolder
import featureflag2.GetFeatureFlagForProjectUseCase
import featureflag2.IntFeatureFlagUseCase
import featureflag2.LogAnalyticsEventUseCase
import featureflag2.ProjectFeatureFlagHolder
import featureflag2.ProjectFeatureFlagHolderThree
import featureflag2.ProjectFeatureFlagHolderTwo
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import localization3.KeyEchoTextFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import transactionsmenu.UserTransactionsMenuUiState
import usecase.GetTransactionsMenuUseCase
import usecase.IsV2EnabledUseCase

@RunWith(RobolectricTestRunner::class)
class TransactionsMenuViewModelTest {

    /**
     * Every config member is served by the same single-emission flow or observable of the given
     * config, while the user state flow emits nothing.
     */
    private class Configs(config: UserFeatureAccountConfig) : ConfigProvider {
        override val configFlow = flowOf(config)
        override val firstFlow = configFlow
        override val config = configFlow
        override val configObservable: Observable<UserFeatureAccountConfig> = Observable.just(config)
        override fun observeConfigAsFlow() = configObservable
        override val appConfigFlow = configFlow
        override val userStateFlow = emptyFlow<Any>()
    }

    @Test
    fun menuListsTheConfiguredTransactionKindsAndFollowsTheV2Flag() = runBlocking {
        val flags = object : FeatureFlagRepository {
            // Single flag lookups return the caller's default, and the observed map pins the v2
            // flag to false.
            override fun getFeatureFlag(productKey: FeatureFlagProductKey, featureFlagKey: String, defaultValue: FeatureFlagValue) = defaultValue
            override fun observeFeatureFlags(productKey: FeatureFlagProductKey) =
                flowOf(mapOf<String, Any?>("cash.user-transactions-v2-enabled" to false))
        }
        val useCase = GetFeatureFlagForProjectUseCase(flags)
        // Every flag holder shares one use case over the fake repository, so all flag paths read
        // the same values.
        val flagManager = FeatureFlagManager(
            ProjectFeatureFlagHolder(useCase), ProjectFeatureFlagHolderThree(useCase), IntFeatureFlagUseCase(useCase),
            DoubleFeatureFlagUseCase(useCase), ProjectFeatureFlagHolderTwo(useCase), FeatureFlagRepositoryHolder(flags),
            LogAnalyticsEventUseCase(),
        )
        // The test expects GAMES, with liveDealerEnabled true, to appear as the live dealer entry,
        // second after the standard transactions entry.
        val config = emptyUserFeatureAccountConfig().copy(
            availableTransactions = listOf(TransactionType.TRANSACTIONS, TransactionType.GAMES), liveDealerEnabled = true,
        )
        val formatter = KeyEchoTextFormatter()

        val viewModel = TransactionsMenuViewModel(formatter, GetTransactionsMenuUseCase(Configs(config), formatter), IsV2EnabledUseCase(flagManager))
        // Earlier states that are not content are skipped by waiting for the first
        // ContentWithAppBar. The cast is unchecked because the generic type is erased at runtime.
        @Suppress("UNCHECKED_CAST")
        val state = withTimeout(10_000) { viewModel.state.first { it is ContentWithAppBar<*> } } as ContentWithAppBar<UserTransactionsMenuUiState>

        assertEquals("transaction_list_title", state.appBar)
        val menu = state.data!!
        assertEquals(
            listOf(UserTransactionsScreenType.TRANSACTIONS_STANDARD, UserTransactionsScreenType.TRANSACTIONS_LIVE_DEALER),
            menu.menus.map { it.screenType },
        )
        assertEquals(listOf("transaction_type_transactions", "transaction_type_live_dealer"), menu.menus.map { it.title })
        // The live dealer entry carries the live games symbol drawable.
        assertEquals(R.drawable.ic_live_games_symbol, menu.menus[1].icon)
        // This follows the observed flag map, which sets the v2 flag to false.
        assertFalse(menu.enabledV2)
    }
}
