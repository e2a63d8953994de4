/*
 * Combines the transactions menu list with a feature flag into one screen state for the UI to
 * observe. Until both source flows have emitted at least once, state holds a loading value titled
 * with the localized list title. After that, each new emission from either flow rebuilds a value
 * with an app bar that carries the latest menus and flag.
 */
package app.transactions.menu

import app.content.state.ContentState
import app.content.state.ContentWithAppBar
import app.content.state.LoadingState
import com.norrivia.feature.domain.model.FeatureFlagProductKey
import com.norrivia.multiplatform.common.presentation.BaseViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import localization3.TextFormatter
import transactionsmenu.UserTransactionsMenu
import transactionsmenu.UserTransactionsMenuUiState
import usecase.GetTransactionsMenuUseCase
import usecase.IsV2EnabledUseCase

class TransactionsMenuViewModel(
    private val localizationManager: TextFormatter,
    getTransactionsMenuUseCase: GetTransactionsMenuUseCase,
    isV2Enabled: IsV2EnabledUseCase,
) : BaseViewModel() {

    /**
     * SharingStarted.Eagerly begins collecting in backgroundScope at once, without waiting for a
     * subscriber, so the flag and the menu list stay collected for as long as that scope lives.
     */
    val state = combine<List<UserTransactionsMenu>, Boolean, ContentState<UserTransactionsMenuUiState>>(
        getTransactionsMenuUseCase(),
        isV2Enabled("cash.user-transactions-v2-enabled", true, FeatureFlagProductKey.DEFAULT),
    ) { menuSections, isV2Enabled ->
        ContentWithAppBar(
            localizationManager.format2("transaction_list_title"),
            UserTransactionsMenuUiState(
                menus = menuSections,
                enabledV2 = isV2Enabled,
            ),
        )
    }
        .stateIn(
            backgroundScope,
            SharingStarted.Eagerly,
            LoadingState(localizationManager.format2("transaction_list_title")),
        )
}
