/*
 * Holds the state of a paged list of user transactions for one screen type, chosen by
 * argsData.type. The state starts as loading with the localized title, and the first page is
 * requested in the background at creation. loadPage picks the use case for the type and turns a
 * page number into an offset. updateState and the cancel job change the list only while content is
 * shown. The title mirrors the app bar of whatever state is current, and errorMessage carries the
 * API error of a failed cancel.
 */
package transactions2

import app.content.state.ContentState
import app.content.state.ContentWithAppBar
import app.content.state.LoadingState
import app.featureflags3.ConfigProvider
import com.norrivia.multiplatform.common.presentation.BaseViewModel
import com.norrivia.user.feature.money.transactions.navigation.UserTransactionsArgsData
import com.norrivia.user.feature.money.transactions.navigation.UserTransactionsScreenType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import localization.LocalizationManager
import transactions.uistate.UserTransactionsListUiState
import transactions.UserTransaction
import transactions3.localize
import usecase.CancelUserTransactionUseCase
import usecase.GetUserBetsTransactionsUseCase
import usecase.GetUserGameTransactionsUseCase
import usecase.GetUserGameVirtualTransactionsUseCase
import usecase.GetUserTransactionsUseCase
import usecase.TransactionsPage

class UserTransactionsViewModel(
    internal val argsData: UserTransactionsArgsData,
    internal val localizationManager: LocalizationManager,
    internal val configProvider: ConfigProvider,
    private val getUserTransactionsUseCase: GetUserTransactionsUseCase,
    private val getUserBetsTransactionsUseCase: GetUserBetsTransactionsUseCase,
    private val getUserGameTransactionsUseCase: GetUserGameTransactionsUseCase,
    private val getUserGameVirtualTransactionsUseCase: GetUserGameVirtualTransactionsUseCase,
    internal val cancelUSerTransactionUseCase: CancelUserTransactionUseCase,
) : BaseViewModel() {

    /** Ids of the transactions that were cancelled successfully. */
    internal val cancelledIds = LinkedHashSet<String>()

    /**
     * Starts as a LoadingState with the localized title of the screen type; only a
     * ContentWithAppBar state is changed by updateState and the cancel job.
     */
    internal val state: MutableStateFlow<ContentState<UserTransactionsListUiState>> =
        MutableStateFlow(LoadingState(localize(argsData.type)))

    /**
     * Set by the cancel job to the message of an ApiException; nothing in this class resets it.
     */
    internal val errorMessage = MutableStateFlow<String?>(null)

    /** The app bar title of the state shown. */
    internal val title: StateFlow<String> =
        state.map { it.appBar.orEmpty() }.stateIn(backgroundScope, SharingStarted.Eagerly, localize(argsData.type))

    init {
        // The first page (page 0) is requested and shown as soon as the view model is created.
        launchInBackground { TransactionsPageLoader(this@UserTransactionsViewModel, 0).invoke() }
    }

    /**
     * TransactionsPageLoader is given page 0 at creation, which this method turns into offset 0.
     */
    internal suspend fun loadPage(page: Int): Result<Pair<List<UserTransaction>, TransactionsPage>> {
        // Works out to page * PAGE_SIZE. Page 0 gives (0 - 1) * 20 + 20 = 0, page 1 gives 20 and
        // page 3 gives 60.
        val offset = (page - 1) * PAGE_SIZE + PAGE_SIZE
        // The when is used as an expression without else, so it must cover every screen type; a
        // new type does not compile until it is handled here.
        return when (argsData.type) {
            UserTransactionsScreenType.TRANSACTIONS_STANDARD ->
                getUserTransactionsUseCase.invoke(offset, PAGE_SIZE)
            UserTransactionsScreenType.TRANSACTIONS_BETS ->
                getUserBetsTransactionsUseCase.invoke(offset, PAGE_SIZE)
            UserTransactionsScreenType.TRANSACTIONS_VIRTUALS ->
                getUserGameVirtualTransactionsUseCase.invoke(offset, PAGE_SIZE)
            // Games, live dealer and dice share one use case, and the type is not passed to it, so
            // their requests differ only by offset.
            UserTransactionsScreenType.TRANSACTIONS_GAMES,
            UserTransactionsScreenType.TRANSACTIONS_LIVE_DEALER,
            UserTransactionsScreenType.TRANSACTIONS_DICE ->
                getUserGameTransactionsUseCase.invoke(offset, PAGE_SIZE)
        }
    }

    /** Applies [transform] to the list data while the content is shown; other states stay unchanged. */
    internal fun updateState(transform: (UserTransactionsListUiState) -> UserTransactionsListUiState) {
        // update retries on concurrent changes, such as the cancel job's own update, so transform
        // can run more than once and must have no side effects.
        state.update { current ->
            if (current is ContentWithAppBar) {
                // Content whose data is null keeps null data; the app bar is carried over
                // unchanged.
                ContentWithAppBar(current.appBar, current.data?.let(transform))
            } else {
                current
            }
        }
    }

    private companion object {
        /**
         * Used as the page size of every request and as the step between page offsets.
         */
        const val PAGE_SIZE = 20
    }
}
