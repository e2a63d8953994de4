/*
 * Builds the live casino lobby screen state and turns user taps into navigation effects and click
 * analytics. A shared config flow and user flow feed two branches: one maps config, user and
 * message count into the app bar, and the other reloads offer sections through the preview use
 * case. Each section response is mapped by a SectionsLoader tied to the config that requested it.
 * Both branches merge into a single uiState. handleAction routes each action to one navigation
 * effect, and game and section-header taps also log a click.
 */
package quavera

import androidx.lifecycle.viewModelScope
import app.casino.mapper2.QuaveRaAppBarMapper
import app.casino.mapper2.QuaveRaSectionsMapper
import com.bumptech.glide.c_2
import com.norrivia.casino.feature.analytics.model.GamingClickEvent
import com.norrivia.casino.feature.common.game.model.LaunchGameType
import com.norrivia.casino.feature.common.vertical.model.ProductVertical
import com.norrivia.casino.feature.gamedetails.model.GameDetailsArgsData
import com.norrivia.casino.feature.search.model.SearchArgsData
import com.norrivia.casino.feature.showall.model.ShowAllArgsData
import com.norrivia.casino.navigation.model.CasinoDialogScreenType
import com.norrivia.casino.navigation.model.CasinoScreenType
import com.norrivia.casino.navigation.model.CasinoUserScreenType
import header.AccountHeaderLoading
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx3.d_2
import ls.J_2
import ls.U_2
import messages.VersionAnalytics
import offer.GamingOfferPresenterInput
import app.content.mapping.v0_2
import app.casino.config.ConfigProvider
import providers.UserProvider
import app.navigation4.NavigationEffect
import app.navigation4.ScreenLifecycle
import casino.analytics.tracking.GamingClickTracker
import app.effect.BaseInteractorViewModel

/**
 * contentMapper is internal rather than private so that SectionsLoader can map section responses
 * through this view model.
 */
class QuaveRaViewModel(
    private val getQuaveRaOfferPreviewUseCase: GamingOfferPresenterInput,
    private val appBarMapper: QuaveRaAppBarMapper,
    internal val contentMapper: QuaveRaSectionsMapper,
    private val eventLogger: GamingClickTracker,
    configProvider: ConfigProvider,
    userProvider: UserProvider,
    messagesCountProvider: VersionAnalytics,
) : BaseInteractorViewModel<QuaveRaActionData>(), ScreenLifecycle {

    val uiState: StateFlow<QuaveRaUiState>

    init {
        val scope = J_2.z(viewModelScope, U_2.c)
        // configFlow and userFlow are each collected by both appBarFlow and contentFlow, so one
        // config or user change updates the app bar and restarts the section load.
        val configFlow = c_2.b0(v0_2.n(d_2.a(d_2.b(configProvider.config))), 0L, 3)
        val userFlow = c_2.b0(v0_2.n(d_2.a(userProvider.user)), 0L, 3)
        // combine emits nothing until config, user and message count have each produced a value.
        // After that, any one of them changing rebuilds the app bar through appBarMapper.
        val appBarFlow = combine(
            configFlow,
            userFlow,
            d_2.a(messagesCountProvider.messagesCount),
        ) { config, user, messagesCount ->
            appBarMapper.map(config, user, messagesCount)
        }
        // Reloads the sections whenever the config or the user changes
        val contentFlow = combine(configFlow, userFlow, ::Pair).transformLatest { (config, _) ->
            emitAll(
                getQuaveRaOfferPreviewUseCase(config)
                    .map(SectionsLoader(this@QuaveRaViewModel, config)::load)
            )
        }
        // Until both the app bar and the content have emitted, observers see the initial value: no
        // app bar data, a loading account header and Loading content. With WhileSubscribed(5000L),
        // collection keeps running for 5 seconds after the last subscriber leaves, so a quick
        // resubscription reuses the current state instead of reloading.
        uiState = combine(appBarFlow, contentFlow, ::QuaveRaUiState).stateIn(
            scope,
            SharingStarted.WhileSubscribed(5000L),
            QuaveRaUiState(
                QuaveRaAppBarUiState(null, AccountHeaderLoading),
                QuaveRaUiState.ContentUiState.Loading,
            ),
        )
    }

    /**
     * Each action produces exactly one navigation effect. Only game and section-header clicks are
     * also sent to eventLogger.
     */
    override fun handleAction(actionData: QuaveRaActionData) {
        when (actionData) {
            DepositClickEvent -> {
                emitEvent(
                    NavigationEffect(
                        CasinoUserScreenType.DEPOSIT
                    )
                )
            }

            AccountClickEvent -> {
                emitEvent(
                    NavigationEffect(
                        CasinoUserScreenType.ACCOUNT
                    )
                )
            }

            is GameClickEvent -> {
                // Game details always open with the GENERIC launch type and the LIVE_CASINO
                // vertical. The tile's analytics data is passed along so the details screen
                // receives it.
                emitEvent(
                    NavigationEffect(
                        CasinoDialogScreenType.GAME_DETAILS,
                        GameDetailsArgsData(
                            actionData.gameId,
                            LaunchGameType.GENERIC,
                            ProductVertical.LIVE_CASINO,
                            actionData.analyticsData,
                        )
                    ),
                )
                // The click is logged after the navigation effect is emitted. It carries the game
                // id so the launch can be tied to a specific tile.
                eventLogger.logClick(
                    GamingClickEvent.GAME_TILE_LAUNCH_CLICK,
                    actionData.analyticsData,
                    actionData.gameId,
                )
            }

            is SearchClickEvent -> {
                // Search opens with default SearchArgsData and logs no click event.
                emitEvent(
                    NavigationEffect(
                        CasinoDialogScreenType.SEARCH,
                        SearchArgsData()
                    ),
                )
            }

            is SectionHeaderClickEvent -> {
                emitEvent(
                    NavigationEffect(
                        CasinoScreenType.SHOW_ALL,
                        ShowAllArgsData(
                            actionData.sectionId,
                            actionData.sectionTitle,
                            actionData.headerType,
                            ProductVertical.LIVE_CASINO
                        )
                    ),
                )

                // A section-header tap refers to no single game, so the game id argument is null.
                eventLogger.logClick(
                    GamingClickEvent.SECTION_VIEW_ALL_CLICK,
                    actionData.analyticsData,
                    null,
                )
            }
        }
    }
}
