/*
 * Turns remote config, the user id and the sub-tab into one StateFlow of screen state, and turns
 * UI actions into navigation effects, click tracking and tab changes. The config and user flows
 * form the content branch, subTabById feeds the app-bar branch, and JackpotDetailsStateFactory
 * joins both branches into uiState. selectTab writes tabById, and each PotsCountdownTicker writes
 * its own pot's entry in countdownsById.
 */
package app.dispatch

import androidx.lifecycle.viewModelScope
import app.analytics.clicks.GameClick
import app.analytics.clicks.JackpotClick
import app.content.RemoteConfigFlows
import app.effect.BaseInteractorViewModel
import app.integration.UserStateProvider
import app.navigation4.NavigationEffect
import app.navigation4.ScreenLifecycle
import app.navigation4.TransitionEvent
import casino.analytics.tracking.GamingClickTracker
import casino.games.list.GameSectionLoader
import casino.games.list.LoadMoreGamesUseCase
import com.norrivia.casino.feature.analytics.model.GamingClickEvent
import com.norrivia.casino.feature.common.list.model.SectionHeaderType
import com.norrivia.casino.feature.common.vertical.model.ProductVertical
import com.norrivia.casino.feature.gamedetails.model.GameDetailsArgsData
import com.norrivia.casino.feature.prisatia.details.model.JackpotDetailsArgsData
import com.norrivia.casino.feature.prisatia.details.model.JackpotDetailsScreenTabType
import com.norrivia.casino.navigation.model.CasinoDialogScreenType
import flow.state.JackpotDetailsDependencies
import jackpot.details.JackpotDetailsMappers
import jackpot.details.JackpotStateStore
import jackpot.model.PotsDropCountdownState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import ls.U_2
import napoleon.licenses.ComposedFlow
import app.content.mapping.v0_2
import app.casino.config.ConfigProvider
import providers.UserProvider
import java.util.LinkedHashMap

internal class JackpotDetailsViewModel(
    configProvider: ConfigProvider,
    userProvider: UserProvider,
    val argsData: JackpotDetailsArgsData,
    val getGamesContentUseCase: GameSectionLoader,
    val loadMoreContentUseCase: LoadMoreGamesUseCase,
    val getJackpotDetailsContentUseCase: JackpotDetailsDependencies,
    val appBarMapper: JackpotStateStore,
    val contentMapper: JackpotDetailsMappers,
    val casinoAnalyticsEventLogger: GamingClickTracker,
) : BaseInteractorViewModel<JackpotDetailsAction>(), ScreenLifecycle {

    /**
     * Ordinal of the selected JackpotDetailsScreenTabType, seeded from argsData.tab; inside this
     * class, only selectTab changes it.
     */
    val tabById: MutableStateFlow<Int>
    /**
     * Sub-tab id from argsData; the app-bar flow is built on it, so each new value reaches the app
     * bar.
     */
    val subTabById: MutableStateFlow<String>
    val widgetById: MutableStateFlow<Any?>
    /**
     * Remaining time per pot key; each ticker replaces the whole state with a copied map that
     * holds its updated entry.
     */
    val countdownsById: MutableStateFlow<PotsDropCountdownState>
    val gamesById: LinkedHashMap<String, Any>
    /** The running countdown of each heating or active pot, by pot id (JackpotDetailsLambda restarts them). */
    val countdowns = LinkedHashMap<String, Job>()
    val uiState: StateFlow<JackpotDetailsUiState>

    /**
     * The fields must be assigned before selectTab runs, because selectTab reads tabById and an
     * unassigned val would still be null at that point.
     */
    init {
        // Scope in which uiState is shared, built on viewModelScope plus one added context
        // element.
        val containerJob = viewModelScope + U_2.c
        gamesById = linkedMapOf()
        tabById = MutableStateFlow(argsData.tab.ordinal)
        subTabById = MutableStateFlow(argsData.subTab)
        widgetById = MutableStateFlow(null)
        countdownsById = MutableStateFlow(PotsDropCountdownState(linkedMapOf()))

        selectTab(argsData.tab.ordinal)

        // The cast needs the injected ConfigProvider to be a RemoteConfigFlows, otherwise a
        // ClassCastException stops construction.
        val configFlow = com.bumptech.glide.c_2.b0(
            v0_2.n(kotlinx.coroutines.rx3.d_2.a(kotlinx.coroutines.rx3.d_2.b((configProvider as RemoteConfigFlows).configFlow))),
            0L,
            3,
        )
        // Likewise, userProvider must be a UserStateProvider, and its userIdState is the source.
        val userFlow = com.bumptech.glide.c_2.b0(
            v0_2.n(kotlinx.coroutines.rx3.d_2.a((userProvider as UserStateProvider).userIdState)),
            0L,
            3,
        )
        val appBarFlow = com.bumptech.glide.c_2.b0(v0_2.y(TabSelectWiring(this, null), subTabById), 0L, 3)
        // Content branch: ComposedFlow joins the config and user flows with PairFactory, and the
        // result then passes through OfferCancelWiring, which holds this ViewModel.
        val contentFlow = com.bumptech.glide.c_2.b0(
            v0_2.C(ComposedFlow(configFlow, userFlow, PairFactory::invoke, 3), OfferCancelWiring(null, this, 0)),
            0L,
            3,
        )

        // WhileSubscribed(5000) keeps the upstream flows running for five seconds after the last
        // collector leaves, so a collector that returns within that time finds them still running.
        // Until the first value arrives, collectors see an empty title and a loading PRIZES tab.
        uiState = (ComposedFlow(appBarFlow, contentFlow, JackpotDetailsStateFactory.FACTORY, 3) as Flow<JackpotDetailsUiState>).stateIn(
            scope = containerJob,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = JackpotDetailsUiState(
                JackpotDetailsAppBarUiState(""),
                LoadingState(JackpotDetailsScreenTabType.PRIZES),
            ),
        )
    }

    /**
     * super.handleAction runs first for every action, and then each action type takes one branch;
     * an action type that matches no branch throws NoWhenBranchMatchedException.
     */
    override fun handleAction(event: JackpotDetailsAction) {
        var jackpotClick: JackpotClick
        super.handleAction(event)

        // A widget action wraps either a GameClick, which opens game details and tracks
        // JACKPOT_CLICK the same way GameClickEvent does, or a JackpotClick, which switches to its
        // tab; any other inner action throws.
        if (event is WidgetActionEvent) {
            val inner = (event as WidgetActionEvent).action
            if (inner is GameClick) {
                val click = inner
                emitEvent(
                    NavigationEffect(
                        CasinoDialogScreenType.GAME_DETAILS,
                        GameDetailsArgsData(
                            click.gameLaunchData.gameId,
                            click.gameLaunchData.launchGameType,
                            ProductVertical.CASINO,
                            click.analyticsData,
                        ),
                    )
                )
                casinoAnalyticsEventLogger.trackGamingClick(GamingClickEvent.JACKPOT_CLICK, click.analyticsData, click.gameLaunchData.gameId)
                return
            }
            if (inner is JackpotClick) {
                jackpotClick = inner
            } else {
                throw NoWhenBranchMatchedException()
            }
            selectTab(jackpotClick.tabType.ordinal)
            return
        } else if (event is TabSelectAction) {
            selectTab(event.tabIndex)
        } else if (event == CloseAction) {
            val effect = TransitionEvent.REPLACE
            emitEvent(effect)
        } else if (event is LoadPrisatiaAction) {
            // The load-more runs without being awaited, so handleAction returns before the
            // PRISATIA section has loaded.
            scope.launch { loadMoreContentUseCase.loadMore(SectionHeaderType.PRISATIA) }
        } else if (event !is GameClickEvent) {
            throw NoWhenBranchMatchedException()
        } else {
            val gameClick = event as GameClickEvent
            emitEvent(
                NavigationEffect(
                    CasinoDialogScreenType.GAME_DETAILS,
                    GameDetailsArgsData(gameClick.gameId, gameClick.launchGameType, ProductVertical.CASINO, gameClick.analyticsData),
                )
            )
            casinoAnalyticsEventLogger.trackGamingClick(GamingClickEvent.JACKPOT_CLICK, gameClick.analyticsData, gameClick.gameId)
        }
    }

    /**
     * Sets the value outright; a MutableStateFlow drops equal values, so selecting the current tab
     * again emits nothing.
     */
    fun selectTab(index: Int) {
        tabById.update { index }
    }

    /** A pager page came to the foreground: its tab is the selected one. */
    fun onPageResumed(page: Int) = selectTab(page)
}
