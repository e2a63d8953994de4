/*
 * Builds the dice screen's UI state and turns user actions into navigation effects. Deduplicated
 * remote config and user id streams feed two branches. One combines them with the inbox count to
 * build the app bar. The other loads offer previews from the use case and maps them into content.
 * Both branches are merged into one StateFlow shared in the view model scope on the IO dispatcher.
 * handleAction sends each action to emitEvent as a NavigationEffect, and section header and game
 * taps are also tracked as gaming clicks.
 */
package app.dice

import androidx.lifecycle.viewModelScope
import app.effect.BaseInteractorViewModel
import app.casino.config.ConfigProvider
import app.content.RemoteConfigFlows
import app.integration.UserStateProvider
import app.navigation4.NavigationEffect
import app.navigation4.ScreenLifecycle
import casino.analytics.tracking.GamingClickTracker
import com.norrivia.casino.feature.analytics.model.GamingClickEvent
import com.norrivia.casino.feature.common.vertical.model.ProductVertical
import com.norrivia.casino.feature.gamedetails.model.GameDetailsArgsData
import com.norrivia.casino.feature.search.model.SearchArgsData
import com.norrivia.casino.feature.showall.model.ShowAllArgsData
import com.norrivia.casino.navigation.model.CasinoDialogScreenType
import com.norrivia.casino.navigation.model.CasinoScreenType
import com.norrivia.casino.navigation.model.CasinoUserScreenType
import dice.DiceAppBarMapper
import dice.DiceScreenMapper
import app.integration.UserInboxObservable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.plus
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.asObservable
import app.gaming.offers.GamingRepositoryWithExperiment as DiceOfferPreviewPresenter
import kotlin.time.Duration.Companion.seconds

/**
 * The mappers turn raw config, user and offer data into UI models; contentMapper stays internal so
 * code in the same module can reach it.
 */
class DiceViewModel(
    private val getDiceOfferPreviewUseCase: DiceOfferPreviewPresenter,
    private val appBarMapper: DiceAppBarMapper,
    internal val contentMapper: DiceScreenMapper,
    private val eventLogger: GamingClickTracker,
    configProvider: ConfigProvider,
    userProvider: UserStateProvider,
    messagesCountProvider: UserInboxObservable,
) : BaseInteractorViewModel<DiceActionData>(),
    ScreenLifecycle {

    /**
     * Starts as an empty DiceUiState and is only filled once both the app bar and the content have
     * emitted.
     */
    val state: StateFlow<DiceUiState>

    init {
        // The mapping and loading work runs on IO, and it is cancelled when the view model's scope
        // ends.
        val scope = viewModelScope + Dispatchers.IO
        // Config and user streams feed both the app bar and the content
        val configFlow = com.bumptech.glide.c_2.b0(
            (configProvider as RemoteConfigFlows).launchFlow.asObservable().asFlow().distinctUntilChanged(),
            0L,
            3
        )
        // The user id stream is wrapped by c_2.b0 with the same 0L and 3 arguments as the config
        // stream.
        val userFlow = com.bumptech.glide.c_2.b0(
            userProvider.userIdState.asFlow().distinctUntilChanged(),
            0L,
            3
        )
        // combine emits only after all three sources have emitted once, then recomputes the app
        // bar whenever any of them changes.
        val appBarFlow = combine(
            configFlow,
            userFlow,
            messagesCountProvider.userInboxObservable.asFlow()
        ) { config, user, messagesCount ->
            appBarMapper.map(config, user, messagesCount)
        }
        // flatMapLatest cancels the running offer load when config or user changes, so an older
        // result cannot overwrite a newer one.
        val contentFlow = combine(configFlow, userFlow, ::Pair)
            .flatMapLatest { (config, user) ->
                getDiceOfferPreviewUseCase(config, user).asFlow().map { contentMapper.map(it, config, user) }
            }
        // WhileSubscribed keeps the upstream running for 5000 ms after the last collector leaves,
        // so a brief resubscribe reuses it instead of reloading.
        state = combine(appBarFlow, contentFlow, ::DiceUiState)
            .stateIn(
                scope = scope,
                started = SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
                initialValue = DiceUiState()
            )
    }

    /**
     * Every branch emits a navigation effect; only the two click branches below also report
     * analytics.
     */
    override fun handleAction(actionData: DiceActionData) {
        when (actionData) {
            is SectionHeaderClickEvent -> {
                // Opens the show-all screen for the tapped section, tagged with the DICE vertical.
                emitEvent(NavigationEffect(CasinoScreenType.SHOW_ALL, ShowAllArgsData(actionData.sectionId, actionData.sectionTitle, actionData.type, ProductVertical.DICE)))
                eventLogger.trackGamingClick(GamingClickEvent.SECTION_VIEW_ALL_CLICK, actionData.analyticsData, null)
            }

            is GameClickEvent -> {
                emitEvent(NavigationEffect(CasinoDialogScreenType.GAME_DETAILS, GameDetailsArgsData(actionData.gameId, actionData.launchGameType, ProductVertical.DICE, actionData.analyticsData)))
                // The game id is passed along so the launch click can be attributed to a specific
                // tile.
                eventLogger.trackGamingClick(GamingClickEvent.GAME_TILE_LAUNCH_CLICK, actionData.analyticsData, actionData.gameId)
            }

            is SearchClickEvent -> emitEvent(NavigationEffect(CasinoDialogScreenType.SEARCH, SearchArgsData()))
            // A GameDetailsResult action opens the deposit screen.
            GameDetailsResult -> emitEvent(NavigationEffect(CasinoUserScreenType.DEPOSIT))
            // A BrowserConfig action opens the account screen.
            BrowserConfig -> emitEvent(NavigationEffect(CasinoUserScreenType.ACCOUNT))
        }
    }
}
