/*
 * Drives the search screen. Typed text goes into a Compose state, is debounced and combined with
 * remote config, and each pair starts a new IxvaZo search; the mappers turn each result into a
 * SearchState exposed as uiState. handleAction is the single entry point for screen actions. It
 * updates the query, navigates, logs clicks or asks for more games.
 */
package search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import app.gaming.offer2.IxvaZoRepositoryOwner
import app.gaming.offer2.IxvaZoRepositoryWrapper
import app.casino.config.ConfigProvider as CoreConfigProvider
import app.content.RemoteConfigFlows as CoreConfigProviderImpl
import casino.analytics.tracking.GamingClickTracker
import app.navigation4.NavigationEffect
import search2.SearchHeaderMapperInputModel
import search2.SearchHeaderMapper
import search2.SearchScreenMapper
import app.effect.BaseInteractorViewModel
import com.norrivia.casino.feature.analytics.model.GamingClickEvent
import com.norrivia.casino.feature.common.vertical.model.ProductVertical
import com.norrivia.casino.feature.gamedetails.model.GameDetailsArgsData
import com.norrivia.casino.feature.search.model.SearchArgsData
import com.norrivia.casino.navigation.model.CasinoDialogScreenType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

internal class SearchViewModel(
    val argsData: SearchArgsData,
    val getSearchContentUseCase: IxvaZoRepositoryOwner,
    val loadMoreContentUseCase: IxvaZoRepositoryWrapper,
    val headerMapper: SearchHeaderMapper,
    val contentMapper: SearchScreenMapper,
    val eventLogger: GamingClickTracker,
    configProvider: CoreConfigProvider
) : BaseInteractorViewModel<SearchAction>(), SearchActionHandler {
    /**
     * Current search text. handleAction writes it and snapshotFlow reads it. Setting the same text
     * again emits nothing, so it starts no new search.
     */
    private val query: MutableState<String>
    /**
     * Holds LoadingState with an empty-query header until config and the debounced query have both
     * emitted and the first search result is mapped.
     */
    val uiState: StateFlow<SearchState>

    init {
        // Work in this scope runs on the IO dispatcher and is cancelled along with viewModelScope.
        val scope = viewModelScope + Dispatchers.IO
        query = mutableStateOf("")
        // Query changes are debounced before a new search is started.
        val queryFlow = snapshotFlow { query.value }.debounce(300L)
        // The cast requires configProvider to be a CoreConfigProviderImpl, or construction throws.
        // Its launchFlow is adapted, and repeated equal values are dropped before the outer call.
        val configFlow = com.bumptech.glide.c_2.b0(
            kotlinx.coroutines.rx3.d_2.a(
                kotlinx.coroutines.rx3.d_2.b((configProvider as CoreConfigProviderImpl).launchFlow)
            ).distinctUntilChanged(),
            0L,
            3
        )
        // combine emits nothing until both config and query have emitted once, then pairs the
        // latest of each. flatMapLatest cancels the running search when a new pair arrives, so
        // old-query results are not mapped. WhileSubscribed(5000) keeps the pipeline alive for
        // five seconds after the last collector leaves, so a quick re-subscribe does not restart
        // the search.
        uiState = combine(configFlow, queryFlow, ::Pair)
            .flatMapLatest { (config, searchQuery) ->
                getSearchContentUseCase(searchQuery).map { content ->
                    contentMapper.map(content, headerMapper.mapHeaderUiState(SearchHeaderMapperInputModel(searchQuery)), config)
                }
            }
            .stateIn(
                scope,
                SharingStarted.WhileSubscribed(5000L),
                LoadingState(headerMapper.mapHeaderUiState(SearchHeaderMapperInputModel("")))
            )
    }

    override fun handleAction(actionData: SearchAction) {
        when (actionData) {
            is SearchInputUpdate -> query.value = actionData.query
            is GameClick -> {
                // Opens game details as a dialog screen with the vertical always set to HOME.
                // Navigation is requested before the click is logged.
                navigate(
                    NavigationEffect.ToCasinoDialogScreen(
                        screenType = CasinoDialogScreenType.GAME_DETAILS,
                        argsData = GameDetailsArgsData(
                            gameId = actionData.gameId,
                            launchGameType = actionData.launchGameType,
                            vertical = ProductVertical.HOME,
                            analyticsData = actionData.analyticsData
                        )
                    )
                )
                // Logs the tile click with the same analytics data and game ID that were passed to
                // game details.
                eventLogger.trackGamingClick(
                    GamingClickEvent.GAME_TILE_LAUNCH_CLICK,
                    actionData.analyticsData,
                    actionData.gameId
                )
            }
            // Back is sent through emitEvent, not through navigate.
            CloseClick -> emitEvent(NavigationEffect.Back)
            LoadMoreAction -> {
                // Launched without being awaited, so handleAction returns before loadMoreGames
                // finishes.
                scope.launch { loadMoreContentUseCase.repository.loadMoreGames() }
            }
            // Clearing goes through the same 300 ms debounce. If the query was already empty,
            // nothing is emitted and no new search starts.
            ClearSearchClick -> query.value = ""
        }
    }
}
