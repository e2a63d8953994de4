/*
 * Drives the jackpot hub screen. uiState merges a fixed app bar with content that reloads whenever
 * the config or user flows emit, and handleAction turns widget clicks and back presses into
 * navigation. Content passes from config and user through PairFactory, then the jackpot hub use
 * case, then a PrisatiaHubLoader for each result.
 */
package app.contract

import app.casino.config.ConfigProvider
import app.content.RemoteConfigFlows
import providers.UserProvider
import app.integration.UserStateProvider
import app.navigation4.ActionData
import app.navigation4.NavigationEffect
import app.navigation4.ScreenEvent
import app.navigation4.ScreenLifecycle
import app.analytics.clicks.GameClick
import app.analytics.clicks.JackpotClick
import app.effect.BaseInteractorViewModel
import com.bumptech.glide.c_2
import prisatia.hub.PrisatiaHubContentMapper
import continuation.JackpotHubDependencies
import prisatia.hub.PrisatiaAppBarMapper
import com.norrivia.casino.feature.common.vertical.model.ProductVertical
import com.norrivia.casino.feature.gamedetails.model.GameDetailsArgsData
import com.norrivia.casino.feature.prisatia.details.model.JackpotDetailsArgsData
import com.norrivia.casino.navigation.model.CasinoDialogScreenType
import com.norrivia.casino.navigation.model.CasinoScreenType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.plus
import kotlinx.coroutines.rx3.asFlow
import ls.U_2
import app.content.mapping.v0_2

/**
 * OptIn is needed for flatMapLatest. Because configProvider and userProvider are cast, any other
 * implementation fails with ClassCastException when uiState is initialized.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class PrisatiaHubViewModel(
    configProvider: ConfigProvider,
    userProvider: UserProvider,
    getJackpotHubContentUseCase: JackpotHubDependencies,
    appBarMapper: PrisatiaAppBarMapper,
    val contentMapper: PrisatiaHubContentMapper,
) : BaseInteractorViewModel<ActionData>(), ScreenLifecycle {
    /**
     * combine emits only after every source has emitted, so the initial state (empty title,
     * NoOfferContentState) stays until config, user and the first use case result arrive.
     * flatMapLatest cancels the previous pair's collection, so results for an old user are
     * dropped. WhileSubscribed(5000) keeps the upstream alive for 5 s after the last collector
     * leaves, so a quick resubscribe, such as after rotation, does not restart the load.
     */
    val uiState: StateFlow<PrisatiaHubUiState> = combine(
        flowOf(appBarMapper.map(Unit)),
        combine(
            c_2.b0(v0_2.n((configProvider as RemoteConfigFlows).launchFlow), 0L, 3),
            c_2.b0(v0_2.n((userProvider as UserStateProvider).userIdState.asFlow()), 0L, 3),
            PairFactory::invoke,
        ).flatMapLatest { (config, user) ->
            getJackpotHubContentUseCase(user).map { result ->
                PrisatiaHubLoader(this@PrisatiaHubViewModel, config).load(result)
            }
        },
        PrisatiaHubUiStateFactory::invoke,
    ).stateIn(
        scope = viewModelScope + U_2.c,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = PrisatiaHubUiState(
            appBar = PrisatiaHubAppBarUiState(""),
            content = NoOfferContentState,
        ),
    )

    /**
     * super runs first for every action. After that only WidgetAction and BackClick are handled,
     * and a widget action other than GameClick or JackpotClick does nothing here.
     */
    override fun handleAction(actionData: ActionData) {
        super.handleAction(actionData)
        when (actionData) {
            is WidgetAction -> {
                when (val widgetAction = actionData.action) {
                    is GameClick -> {
                        // Opens game details as a dialog, tags the launch with the JACKPOT_HUB
                        // vertical and passes the click's analytics data through.
                        navigate(
                            effect = NavigationEffect(
                                CasinoDialogScreenType.GAME_DETAILS,
                                GameDetailsArgsData(
                                    widgetAction.gameLaunchData.gameId,
                                    widgetAction.gameLaunchData.launchGameType,
                                    ProductVertical.JACKPOT_HUB,
                                    widgetAction.analyticsData,
                                ),
                            ),
                        )
                    }

                    is JackpotClick -> {
                        // Opens jackpot details as a full screen for the clicked tab and section.
                        navigate(
                            effect = NavigationEffect(
                                CasinoScreenType.JACKPOT_DETAILS,
                                JackpotDetailsArgsData(
                                    widgetAction.tabType,
                                    widgetAction.sectionId,
                                    widgetAction.sectionTitle,
                                ),
                            ),
                        )
                    }
                }
            }

            // Back is emitted as an event instead of going through navigate.
            BackClick -> emitEvent(NavigationEffect.Back)
        }
    }
}
