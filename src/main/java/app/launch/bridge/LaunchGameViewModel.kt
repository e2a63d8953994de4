/*
 * Turns the launch arguments, the current user state and the remote config into the screen state,
 * and reacts to screen actions. appBarFlow combines the three sources, loads launch data through
 * getLaunchGameDataUseCase, keeps that data in userFlow and maps it, together with the app bar,
 * into the state the fragment collects. Actions arrive through handleAction, where each kind
 * starts its own collection or coroutine and ends in navigation or a screen event. continueLaunch
 * feeds new arguments back into launchArgsFlow, and that reruns the load.
 */
package app.launch.bridge

import casino.CasinoUser
import casino.analytics.tracking.GamingClickTracker
import androidx.lifecycle.viewModelScope
import usersubscription.UserSubscriber
import com.norrivia.casino.domain.launchgame.model.GameLaunchType
import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.casino.feature.analytics.model.GamingClickEvent
import com.norrivia.casino.feature.common.game.model.LaunchGameType
import com.norrivia.casino.feature.common.login.CasinoLoginArgsData
import com.norrivia.casino.feature.launchgame.deserializer.model.BrowserPostMessageData
import com.norrivia.casino.feature.launchgame.deserializer.model.BrowserPostMessageEvent
import com.norrivia.casino.feature.launchgame.deserializer.model.BrowserPostMessageType
import com.norrivia.casino.feature.launchgame.model.LaunchGameArgsData
import com.norrivia.casino.navigation.model.CasinoAppScreenType
import com.norrivia.casino.navigation.model.CasinoUserScreenType
import com.norrivia.casino.navigation.model.NapoleonLicenceDialogArgsData
import app.gson.GsonProvider
import game.OddsFormatter
import gamedata.LaunchGameData
import gamedata.LaunchRepositoryHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.rx3.asFlow
import app.license.CheckLicenseAcceptedUseCase
import app.casino.launchgame.LaunchGameAppBarMapper
import app.casino.launchgame.LaunchGameAppBarMapperInputModel
import app.casino.launchgame.LaunchGameWebErrorMapper
import mapper.RedirectGameMapper
import mapper.ScreenOpenDataMapper
import app.navigation4.NavigationEffect
import app.casino.config.ConfigProvider
import app.content.RemoteConfigFlows
import app.integration.UserStateProvider
import providers.UserProvider
import app.share.ShareViewModelHolder
import uistate.LaunchGameUiState
import app.effect.BaseInteractorViewModel

/**
 * View model of the launch game screen.
 *
 * Builds the screen state from the launch arguments, the user and the config, and handles menu clicks,
 * loaded resources, browser post messages and reloads.
 */
class LaunchGameViewModel(
    private val argsData: LaunchGameArgsData,
    internal val getLaunchGameDataUseCase: LaunchRepositoryHolder,
    private val getGameUseCase: OddsFormatter,
    private val shareGameUseCase: ShareViewModelHolder,
    private val refreshUserBalanceIfNeededUseCase: UserSubscriber,
    private val appBarMapper: LaunchGameAppBarMapper,
    private val launchGameMapper: LaunchGameWebErrorMapper,
    private val redirectGameMapper: RedirectGameMapper,
    private val browserPostMessageDeserializer: GsonProvider,
    private val screenOpenDataMapper: ScreenOpenDataMapper,
    private val eventLogger: GamingClickTracker,
    private val checkLicenseAcceptedUseCase: CheckLicenseAcceptedUseCase,
    configProvider: ConfigProvider,
    userProvider: UserProvider,
) : BaseInteractorViewModel<AbstractGameSource>(),
    GameHostSession {

    /**
     * Starts as true and is cleared on the first onActive run, so only that first run emits the
     * arguments into launchArgsFlow.
     */
    var initialized2 = true

    // Last loaded launch data, used again on reload
    private val userFlow = MutableStateFlow<LaunchGameData?>(null)

    /**
     * Only read in this class: its current value goes to launchGameMapper each time appBarFlow
     * maps new launch data, and it starts as Loading.
     */
    private val uiStateFlow = MutableStateFlow<LaunchGameUiState>(LaunchGameUiState.Loading)

    /**
     * Seeded with argsData. Each distinct value pushed by onActive or continueLaunch reruns the
     * load in appBarFlow. A StateFlow drops a value equal to its current one, so emitting
     * unchanged arguments does not reload.
     */
    internal val launchArgsFlow = MutableStateFlow(argsData)

    /**
     * Remote config from RemoteConfigFlows with consecutive equal values dropped. appBarFlow,
     * resource loading and sharing all combine with it.
     */
    private val configFlow =
        com.bumptech.glide.c_2.b0(
            kotlinx.coroutines.rx3.d_2.b((configProvider as RemoteConfigFlows).contentFlow).asFlow().distinctUntilChanged(),
            0L,
            3,
        )

    /**
     * Carries the user state that is passed as CasinoUser to continueLaunch. Consecutive equal
     * values are dropped.
     */
    val gameUrlFlow =
        com.bumptech.glide.c_2.b0((userProvider as UserStateProvider).userIdState.asFlow().distinctUntilChanged(), 0L, 3)

    /**
     * Any new args, user or config value reruns the chain. Config only acts as a trigger here and
     * is read again with first() in the last step. mapLatest cancels a load still in progress when
     * newer input arrives, and onEach keeps the loaded data in userFlow for ReloadAction. The
     * state is shared on viewModelScope plus Dispatchers.IO and stays active for 1000 ms after the
     * last collector leaves. It starts as a LoadingPage whose app bar is built from null
     * authentication, null play mode and the GENERIC type.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val appBarFlow: StateFlow<AbstractLaunchBase> =
        combine(launchArgsFlow, gameUrlFlow, configFlow) { launchGameArgs, user, config ->
            Triple(launchGameArgs, user, config)
        }
            .map { (launchGameArgs, user, _) ->
                Triple(launchGameArgs, user, mapLaunchGameType(launchGameArgs.launchGameType))
            }
            .mapLatest { (launchGameArgs, user, gameLaunchType) ->
                getLaunchGameDataUseCase(launchGameArgs, user, gameLaunchType) to appBarMapper.createAppBarState(
                    LaunchGameAppBarMapperInputModel(user.isAuthenticated, launchGameArgs.isRealPlay, launchGameArgs.launchGameType),
                )
            }
            .onEach { userFlow.value = it.first }
            .mapLatest { (launchGameData, appBar) ->
                launchGameMapper.map(launchGameData, uiStateFlow.value, appBar, gameUrlFlow.first(), configFlow.first())
            }
            .stateIn(
                viewModelScope + Dispatchers.IO,
                SharingStarted.WhileSubscribed(1000L),
                LoadingPage(
                    appBarMapper.createAppBarState(
                        input = LaunchGameAppBarMapperInputModel(
                            isUserAuthenticated = null,
                            isRealPlayMode = null,
                            launchGameType = LaunchGameType.GENERIC,
                        ),
                    ),
                ),
            )

    override fun onActive() {
        val launchGameArgs = argsData
        runAction {
            // The flag makes this emit happen once per view model, however often onActive is
            // called.
            if (initialized2) {
                initialized2 = false

                launchArgsFlow.emit(launchGameArgs)
            }
        }
    }

    override fun onCleared() {
        // Starts the balance subscription while the view model is being cleared, before the base
        // class clean-up runs.
        refreshUserBalanceIfNeededUseCase.subscribe()

        super.onCleared()
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun handleAction(actionData: AbstractGameSource) {
        super.handleAction(actionData)

        // Runs after the base handling above. ReloadAction skips null in userFlow, so it waits for
        // loaded launch data, then emits it as a NetentLaunchData event with its URL and
        // parameters. LoadResourceAction maps the URL with the latest config and arguments and
        // navigates only when mapLoadUrl returns a non-null result.
        when (actionData) {
            is DepositAction -> emitEvent(NavigationEffect.Back)

            is ReloadAction ->
                collectFlow(
                    userFlow
                        .filterIsInstance<LaunchGameData>()
                        .map { NetentLaunchData(it.gameUrl, it.parameters) },
                ) { emitEvent(it) }

            is MenuItemClickAction -> handleMenuItemClick(actionData.id)

            is LoadResourceAction ->
                collectFlow(
                    combine(configFlow, launchArgsFlow) { config, launchGameArgs -> config to launchGameArgs }
                        .map { (config, launchGameArgs) ->
                            redirectGameMapper.mapLoadUrl(actionData.loadUrl, config, launchGameArgs)
                        },
                ) { screenEvent -> screenEvent?.let { navigate(it) } }

            is PostMessageAction ->
                scope.launch {
                    // Gson yields null for a null message, and then no handler runs. A non-null
                    // result is dispatched by its type and event.
                    browserPostMessageDeserializer.getGson()
                        .fromJson(actionData.message, BrowserPostMessageData::class.java)
                        ?.let { handleBrowserPostMessage(it) }
                }
        }
    }

    // Guests go to login after the launch arguments are updated; signed in users first need an accepted licence.
    internal suspend fun continueLaunch(
        launchGameArgs: LaunchGameArgsData,
        user: CasinoUser,
    ) {
        // The licence field is cast to String? before the check, which returns a licence URL and
        // whether that licence is accepted.
        val (licenseUrl, isLicenseAccepted) = checkLicenseAcceptedUseCase(launchGameArgs.license as String?)
        // Built before the branch, so both paths emit the same copy with isLicenseAccepted set to
        // true.
        val continuedArgs = launchGameArgs.copy(isLicenseAccepted = true)

        // Example: a signed-in user with an unaccepted licence and a licence URL only sees the
        // licence dialog, and the arguments stay unchanged. If there is no URL, or the licence is
        // already accepted, the continued arguments are emitted and the load reruns.
        if (!user.isGuest) {
            if (!isLicenseAccepted && licenseUrl != null) {
                navigate(
                    NavigationEffect(
                        CasinoUserScreenType.NAPOLEON_LICENCE_DIALOG,
                        NapoleonLicenceDialogArgsData(licenseUrl),
                    ),
                )
                return
            }
            launchArgsFlow.emit(continuedArgs)
            return
        }

        // Guests get the continued arguments first, then the login screen for this game's licence.
        launchArgsFlow.emit(continuedArgs)
        // Navigation comes after the emit, so the new arguments are already in launchArgsFlow when
        // the login screen is requested.
        navigate(
            NavigationEffect(
                CasinoUserScreenType.LOGIN,
                CasinoLoginArgsData(launchGameArgs.license as String?, true),
            ),
        )
    }

    /**
     * This `when` is an expression with no else branch, so any new LaunchGameType fails to compile
     * until it is mapped here.
     */
    internal fun mapLaunchGameType(launchGameType: LaunchGameType): GameLaunchType =
        when (launchGameType) {
            LaunchGameType.GENERIC -> GameLaunchType.GENERIC
            LaunchGameType.BINGO -> GameLaunchType.BINGO
        }

    private fun handleBrowserPostMessage(data: BrowserPostMessageData) {
        // The type is checked first. The event is only read when the type is not NAVIGATE, CLOSE
        // or DEPOSIT, and unknown events do nothing.
        when (data.type) {
            BrowserPostMessageType.NAVIGATE ->
                scope.launch { screenOpenDataMapper.map(data)?.let { navigate(it) } }

            BrowserPostMessageType.CLOSE -> emitEvent(NavigationEffect.Back)

            BrowserPostMessageType.DEPOSIT -> openDeposit()

            else -> {
                // Only the REDIRECT branch uses the URL.
                val url = data.url
                when (data.event) {
                    BrowserPostMessageEvent.HOME -> navigate(NavigationEffect(CasinoAppScreenType.HOME))

                    BrowserPostMessageEvent.DEPOSIT -> openDeposit()

                    // Launched in viewModelScope rather than the action scope. No URL, or a null game,
                    // leads to no navigation.
                    BrowserPostMessageEvent.REDIRECT ->
                        if (url != null) {
                            viewModelScope.launch {
                                getGameUseCase(url)?.let { game -> navigate(redirectGameMapper.mapGame(game)) }
                            }
                        }

                    // The same subscription call as in onCleared, started on viewModelScope.
                    BrowserPostMessageEvent.REFRESH_BALANCE ->
                        viewModelScope.launch { refreshUserBalanceIfNeededUseCase.subscribe() }

                    BrowserPostMessageEvent.CLOSE -> emitEvent(NavigationEffect.Back)

                    else -> Unit
                }
            }
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun handleMenuItemClick(menuItemId: String) {
        // Ids are matched as plain strings, and any other id is ignored.
        when (menuItemId) {
            "LAUNCH_GAME_DEPOSIT_ID" -> openDeposit()

            "LAUNCH_GAME_SHARE_ID" ->
                collectFlow(
                    combine(launchArgsFlow, configFlow) { launchGameArgs, config -> launchGameArgs to config }
                        .mapLatest { (launchGameArgs, config) -> shareGameUseCase(launchGameArgs, config) },
                )

            "LAUNCH_GAME_FULL_MODE_ID" -> {
                // Uses argsData instead of the latest launchArgsFlow value, and calls
                // continueLaunch for each user state that gameUrlFlow delivers.
                collectFlow(gameUrlFlow.map { continueLaunch(argsData, it) })
                // Logged right after the collection starts, not after the launch continues.
                eventLogger.trackGamingClick(
                    GamingClickEvent.GAME_PLAY_FOR_REAL_CLICK,
                    CasinoAnalyticsData(argsData.gameName),
                    argsData.gameId,
                )
            }
        }
    }

    /**
     * Used by the deposit menu item and by the DEPOSIT post message type and event.
     */
    fun openDeposit() {
        navigate(NavigationEffect(CasinoUserScreenType.DEPOSIT))
    }
}
