/*
 * Drives the show-all games screen by combining app bar state with section content that is
 * reloaded whenever the config or user changes. A new config and user pair cancels the running
 * load through flatMapLatest, and the content flows are shared on the IO dispatcher. The UI state
 * stays active while collected and for five seconds after the last collector leaves. User actions
 * become navigation effects, analytics calls, or coroutines run by LaunchGameCoroutine and
 * LoadSectionCoroutine, which receive this ViewModel.
 */
package showall

import casino.analytics.tracking.GamingClickTracker
import androidx.lifecycle.viewModelScope
import app.effect.BaseInteractorViewModel
import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.casino.feature.analytics.model.GamingClickEvent
import com.norrivia.casino.feature.gamedetails.model.GameDetailsArgsData
import com.norrivia.casino.feature.search.model.SearchArgsData
import com.norrivia.casino.feature.showall.model.ShowAllArgsData
import com.norrivia.casino.navigation.model.CasinoDialogScreenType
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.rx3.asFlow
import app.license.CheckLicenseAcceptedUseCase
import gamedetails.showall.AppBarMapper
import gamedetails.showall.ScreenOpenDataMapper
import gamedetails.showall.ShowAllAppBarMapperInputModel
import gamedetails.showall.ShowAllMapper
import gamedetails.showall.ShowAllScreenOpenInputModel
import navigation.ActionHandler
import app.navigation4.NavigationEffect
import app.navigation4.ScreenOpenEffect
import app.casino.config.ConfigProvider
import app.integration.UserStateProvider
import app.content.RemoteConfigFlows
import casino.CasinoUser
import casino.games.list.GameSectionLoader
import casino.games.list.GamesRepositoryHolder
import casino.games.list.LoadMoreGamesUseCase

/**
 * ViewModel responsible for providing data to show all games screen.
 */
@Suppress("LongParameterList")
@OptIn(ExperimentalCoroutinesApi::class)
class ShowAllViewModel(
    val argsData: ShowAllArgsData,
    private val getShowAllContentUseCase: GameSectionLoader,
    internal val loadMoreContentUseCase: LoadMoreGamesUseCase,
    internal val checkLicenseAcceptedUseCase: CheckLicenseAcceptedUseCase,
    private val getSectionInfoUseCase: GamesRepositoryHolder,
    private val appBarMapper: AppBarMapper,
    internal val contentMapper: ShowAllMapper,
    private val screenOpenDataMapper: ScreenOpenDataMapper,
    private val eventLogger: GamingClickTracker,
    configProvider: ConfigProvider,
    userProvider: UserStateProvider,
) : BaseInteractorViewModel<ShowAllAction>(), ActionHandler<ShowAllAction> {

    /**
     * Assigned once in init from the deduplicated user id stream; configAndUserState exposes it
     * through an unchecked cast that does not check its elements.
     */
    private val userState: SharedFlow<*>

    /** The casino user as the screen last saw it (the user state the content is loaded for). */
    @Suppress("UNCHECKED_CAST")
    internal val configAndUserState: Flow<CasinoUser?>
        get() = userState as Flow<CasinoUser?>
    /**
     * Combined into uiState, so any new value here re-emits the UI state with the latest content.
     */
    private val appBarState: MutableStateFlow<ShowAllAppBarUiState>

    /**
     * Keeps the initial loading value until both the app bar and the content flows have emitted.
     */
    val uiState: StateFlow<ShowAllUiState>

    init {
        // Work started in this scope, including the stateIn sharing below, runs on the IO
        // dispatcher and is cancelled together with the ViewModel.
        val scope = viewModelScope + Dispatchers.IO
        // configProvider must also be a RemoteConfigFlows, or this cast throws during
        // construction; consecutive equal config values are dropped, so they do not restart the
        // content load.
        val configState = com.bumptech.glide.c_2.b0(
            kotlinx.coroutines.rx3.d_2.b((configProvider as RemoteConfigFlows).launchFlow).asFlow().distinctUntilChanged(),
            0L,
            3,
        )
        // Consecutive equal user ids are dropped the same way.
        userState = com.bumptech.glide.c_2.b0(
            userProvider.userIdState.asFlow().distinctUntilChanged(),
            0L,
            3,
        )
        // The app bar starts from the section title and no second input until something replaces
        // this value.
        appBarState = MutableStateFlow(appBarMapper.map(ShowAllAppBarMapperInputModel(argsData.sectionTitle, null)))
        // combine emits only after both config and user have a value, then emits a new pair on
        // each change. For example, a user change during the first load cancels that load and
        // starts a new one for the new user with the last config.
        val contentState = combine(configState, userState, ::Pair)
            .flatMapLatest { (config, user) ->
                getShowAllContentUseCase(argsData, config, user).map(contentMapper::map)
            }
        // Until content arrives, collectors see the initial value with an empty title, not the
        // mapped section title.
        uiState = combine(appBarState, contentState, ::ShowAllUiState)
            .stateIn(
                scope,
                SharingStarted.WhileSubscribed(5000L),
                ShowAllUiState(ShowAllAppBarUiState("", false), LoadingState),
            )
    }

    /**
     * Game launch and load-more start coroutines and return at once; the other branches only emit
     * effects.
     */
    override fun handleAction(actionData: ShowAllAction) {
        when (actionData) {
            is GameClick -> {
                // Auto-launch games start at once; other games open the details dialog with the
                // screen's vertical and the tile's analytics data.
                if (actionData.shouldAutoLaunch) {
                    launchGame(actionData)
                } else {
                    GameDetailsArgsData(
                        actionData.gameId,
                        actionData.launchGameType,
                        argsData.vertical,
                        actionData.analyticsData,
                    )
                        .let { NavigationEffect.ToCasinoDialogScreen(CasinoDialogScreenType.GAME_DETAILS, it) }
                        .let(::emitEvent)
                }
                // The click is tracked on both paths. The section id and name come from the
                // screen arguments, not from the tile's analytics data.
                CasinoAnalyticsData(
                    gameName = actionData.analyticsData.gameName,
                    gameRow = actionData.analyticsData.gameRow,
                    gameColumn = actionData.analyticsData.gameColumn,
                    gameIndex = actionData.analyticsData.gameIndex,
                    categoryId = actionData.analyticsData.categoryId,
                    categoryName = actionData.analyticsData.categoryName,
                    sectionId = argsData.sectionId,
                    sectionName = argsData.sectionTitle,
                    sectionRow = actionData.analyticsData.sectionRow,
                )
                    .let {
                        // The game id is sent as the gaming provider id.
                        eventLogger.trackGamingClick(
                            event = GamingClickEvent.GAME_TILE_LAUNCH_CLICK,
                            data = it,
                            gamingProviderId = actionData.gameId,
                        )
                    }
            }
            is ShowAllAction.Search -> {
                // Search opens with default arguments and carries nothing from this section.
                NavigationEffect.ToCasinoDialogScreen(CasinoDialogScreenType.SEARCH, SearchArgsData())
                    .let(::emitEvent)
            }
            is EndScrollReach -> loadMore(actionData)
            // BackAction is matched by equality rather than by a type check.
            BackAction -> NavigationEffect.Back.let(::emitEvent)
        }
    }

    override fun onActive() {
        runAction {
            // Report the screen open after a short delay
            delay(300.milliseconds)
            // The section id and title are reported as the category id and name.
            ShowAllScreenOpenInputModel(
                categoryId = argsData.sectionId,
                categoryName = argsData.sectionTitle,
                vertical = argsData.vertical,
            )
                .let(screenOpenDataMapper::map)
                .let(::ScreenOpenEffect)
                .let(::emitEvent)
        }
    }

    /**
     * The caller does not wait for the launch to finish.
     */
    private fun launchGame(action: GameClick) {
        scope.launch {
            LaunchGameCoroutine(this@ShowAllViewModel, action).invoke()
        }
    }

    /**
     * Each end-of-scroll action starts its own load, and this method does not drop a request while
     * another load is running.
     */
    private fun loadMore(action: EndScrollReach) {
        scope.launch {
            LoadSectionCoroutine(this@ShowAllViewModel, action).invoke()
        }
    }
}
