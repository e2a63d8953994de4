/*
 * Drives the game details screen. It loads a game preview for the current config and user and
 * exposes it as screen state. It also turns user actions into navigation events or license checks,
 * and reports a screen-open analytics event when the screen becomes active. Config and user
 * changes feed one combined flow, so each new pair restarts the preview load. The state publisher
 * receives true on creation and false when the view model is cleared.
 */
package gamedetails.viewmodel

import androidx.lifecycle.viewModelScope
import app.casino.gamemodel.GameDetailsAppBarState
import app.config.ConfigProvider
import app.config.UserProvider
import app.effect.BaseInteractorViewModel
import app.flow4.BettingService
import app.gamedetails.GameDetailsLocalizer
import app.gamedetails.GameDetailsScreenOpenInputModel
import app.gamedetails.ReceiptMapper
import app.gamedetails.TicketMapper
import app.license.CheckLicenseAcceptedUseCase
import app.navigation4.ScreenLifecycle
import app.navigation4.ScreenOpenEffect
import app.navigation4.TransitionEvent
import app.odds.OddsFormatter
import app.navigation4.ScreenModel
import com.norrivia.analytics.model.GamingVertical
import com.norrivia.casino.feature.common.vertical.model.ProductVertical
import com.norrivia.casino.feature.gamedetails.model.GameDetailsArgsData
import com.norrivia.casino.feature.launchgame.model.LaunchGameArgsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.rx3.asFlow
import kotlin.time.Duration.Companion.milliseconds

public class GameDetailsViewModel(
    private val argsData: GameDetailsArgsData,
    private val getGameDetailsPreviewUseCase: OddsFormatter,
    private val checkLicenseAcceptedUseCase: CheckLicenseAcceptedUseCase,
    private val contentMapper: GameDetailsLocalizer,
    private val appBarMapper: ReceiptMapper,
    private val screenOpenDataMapper: TicketMapper,
    private val gameDetailsStatePublisher: BettingService,
    configProvider: ConfigProvider,
    userProvider: UserProvider,
) :
    BaseInteractorViewModel<GameDetailsAction>(),
    ScreenLifecycle {

    init {
        // True is published on creation and false in onCleared, so the publisher reflects
        // whether the screen is open.
        scope.launch { gameDetailsStatePublisher.publishEvent(true) }
    }

    /**
     * The Default dispatcher keeps the state pipeline's mapping off the main thread, and the scope
     * is still cancelled along with the view model.
     */
    private val launchScope = viewModelScope + Dispatchers.Default

    /**
     * Consecutive equal config values are dropped here, so they never restart the preview load.
     */
    private val configFlow = com.bumptech.glide.c.b0(
        configProvider.config.distinctUntilChanged()
    )

    /**
     * The user stream is bridged to a flow, and consecutive equal users are dropped for the same
     * reason as config.
     */
    private val userFlow = com.bumptech.glide.c.b0(
        userProvider.user.asFlow().distinctUntilChanged()
    )

    /**
     * Each new config and user pair cancels the running preview collection through
     * transformLatest, and every emitted preview is mapped to screen state with the game's launch
     * type. Any exception ends the flow with a single error state, after which config or user
     * changes are no longer picked up. Upstream stays active for 5 s after the last subscriber
     * leaves, so a quick resubscribe does not reload. Until the first value arrives, the state is
     * loading with an empty app bar.
     */
    val state: StateFlow<ScreenLoadingState<GameDetailsState>> =
        combine(configFlow, userFlow, ::Pair)
            .transformLatest { (config, user) ->
                emitAll(
                    getGameDetailsPreviewUseCase(argsData.gameId).map { preview ->
                        contentMapper.mapToState(preview, config, user, argsData.launchGameType)
                    }
                )
            }
            .catch { emit(contentMapper.mapToErrorState(it)) }
            .stateIn(
                launchScope, SharingStarted.WhileSubscribed(5000L), ScreenLoadingState(
                    GameDetailsAppBarState()
                )
            )

    /** Sends the given screen transition, as a back action sends REPLACE. */
    fun handleTransition(event: TransitionEvent) = emitEvent(event)

    override public fun handleAction(actionData: GameDetailsAction) {
        when (actionData) {
            BackAction -> {
                emitEvent(
                    TransitionEvent.REPLACE
                )
            }

            is SeonManager -> {
                // The license check runs in the view model's coroutine scope, and its result is
                // not used here.
                scope.launch { checkLicenseAcceptedUseCase(actionData.license) }
            }

            is LaunchGameAction -> {
                // Launch arguments are copied from the action, and the fourth argument is false
                // for every launch from this screen.
                emitEvent(
                    BrowserConfig(
                        LaunchGameArgsData(
                            actionData.gameId,
                            actionData.vertical,
                            actionData.gameName,
                            false,
                            actionData.launchGameType,
                        )
                    )
                )
            }
        }
    }

    override public fun onActive() {
        runAction {
            // The open event is sent only after a 300 ms wait inside runAction.
            delay(300.milliseconds)
            val input = GameDetailsScreenOpenInputModel(
                gameId = argsData.gameId,
                vertical = argsData.vertical,
                analyticsData = argsData.analyticsData,
            )
            // Analytics data is optional. When it is absent, the game name and every row, column
            // and section field of the screen model are null.
            val analyticsData = input.analyticsData
            val screenModel = ScreenModel(
                gameId = input.gameId,
                gameName = analyticsData?.gameName,
                vertical = when (input.vertical) {
                    ProductVertical.HOME -> GamingVertical.GAMING_VERTICAL_HOME
                    ProductVertical.CASINO -> GamingVertical.GAMING_VERTICAL_CASINO
                    ProductVertical.DICE -> GamingVertical.GAMING_VERTICAL_DICE
                    ProductVertical.LIVE_CASINO -> GamingVertical.GAMING_VERTICAL_LIVE_CASINO
                    ProductVertical.JACKPOT_HUB -> GamingVertical.GAMING_VERTICAL_CASINO
                },
                gameRow = analyticsData?.gameRow,
                gameColumn = analyticsData?.gameColumn,
                sectionRow = analyticsData?.sectionRow,
                sectionId = analyticsData?.sectionId,
                sectionName = analyticsData?.sectionName,
            )
            emitEvent(ScreenOpenEffect(screenModel))
        }
    }

    /**
     * Pairs with the init block, so the publisher sees false once the view model is cleared.
     */
    override fun onCleared() {
        scope.launch { gameDetailsStatePublisher.publishEvent(false) }
    }
}
