/*
 * Builds the casino screen state from remote config, the current user id, the inbox observable and
 * a local loading flag, and handles game tile clicks. The config and user flows feed two combines:
 * one for the app bar, passed through AppBarStateTransform, and one for content, passed through
 * CasinoContentTransform. Both results merge through CasinoStateCombiner into contentState. A
 * separate gameLaunchState carries the game chosen by a click, and sessionState follows the user
 * id.
 */
package app.casino.feature

import app.casino.appbar.AppBarStateTransform
import app.casino.launch.GameLaunchData
import app.content.RemoteConfigFlows
import app.integration.UserInboxObservable
import app.casino.flow.CasinoContentTransform
import app.casino.mapper.CasinoAppBarMapper
import app.casino.mapper.CasinoSectionsMapper
import casino.analytics.tracking.GamingClickTracker
import app.casino.uistate.CasinoAppBarUiState
import header.NoHeader
import shellapi.ApiHeaderProvider
import app.license.CheckLicenseAcceptedUseCase
import app.casino.config.ConfigProvider
import providers.UserProvider
import com.norrivia.casino.feature.analytics.model.GamingClickEvent
import com.norrivia.casino.feature.casino.model.CasinoArgsData
import com.norrivia.multiplatform.common.presentation.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.d_2

internal class CasinoViewModel(
    val argsData: CasinoArgsData,
    val contentMapper: CasinoSectionsMapper,
    val eventLogger: GamingClickTracker,
    val checkLicenseAcceptedUseCase: CheckLicenseAcceptedUseCase,
    val appBarMapper: CasinoAppBarMapper,
    configProvider: ConfigProvider,
    userProvider: UserProvider,
    messagesCountProvider: ApiHeaderProvider,
) : BaseViewModel() {

    /**
     * Each view model instance creates its own interactor.
     */
    val sectionsInteractor = CasinoSectionsInteractor()

    /**
     * This flag starts at false and is one of the three inputs of contentFlow, so each distinct
     * new value starts a new content computation.
     */
    internal val loadingFlow = MutableStateFlow(false)

    val contentState: StateFlow<CasinoUiState>

    val gameLaunchState: MutableStateFlow<GameLaunchData?>

    val sessionState: StateFlow<Any?>

    init {
        // distinctUntilChanged drops consecutive equal values, so repeated identical config or
        // user ids do not cause the combines below to run again.
        val configFlow = d_2.b((configProvider as RemoteConfigFlows).launchFlow).asFlow().distinctUntilChanged().shareInViewModel()
        val userFlow = userProvider.userIdState.asFlow().distinctUntilChanged().shareInViewModel()
        val appBarFlow = combine(
            configFlow,
            userFlow,
            (messagesCountProvider as UserInboxObservable).userInboxObservable.asFlow(),
            AppBarStateTransform(this),
        )
        // transformLatest cancels the running CasinoContentTransform block as soon as a new
        // config, user or loading triple arrives, so only the newest inputs produce content.
        val contentFlow = combine(configFlow, userFlow, loadingFlow, StateTripleFactory.factory)
            .transformLatest(CasinoContentTransform(this))
        // combine emits only after both the app bar and content flows have emitted once. The value
        // passed here, with a null and NoHeader app bar and Loading content, covers the time
        // before that.
        contentState = combine(appBarFlow, contentFlow, CasinoStateCombiner::invoke).stateInViewModel(
            CasinoUiState(
                appBar = CasinoAppBarUiState(null, NoHeader),
                content = CasinoContentState.Loading,
            ),
        )
        // This starts at null and is set only by onCasinoGameClicked, either directly or through
        // GameLaunchTask.
        gameLaunchState = MutableStateFlow(null)
        // mapLatest cancels an unfinished UserStateTransform call when a different user id
        // arrives.
        sessionState = userFlow.mapLatest(UserStateTransform()).stateInViewModel(null)
    }

    /**
     * The tap is logged before either launch path runs, so it is counted even when the license
     * check later stops the launch.
     */
    fun onCasinoGameClicked(gameLaunchData: GameLaunchData) {
        eventLogger.trackGamingClick(
            GamingClickEvent.GAME_TILE_LAUNCH_CLICK,
            gameLaunchData.analyticsData,
            gameLaunchData.gameId,
        )
        // Games needing a license check go through a background task. All others are published to
        // gameLaunchState directly.
        if (gameLaunchData.requiresLicenseCheck) {
            launchInBackground(GameLaunchTask(this, gameLaunchData))
        } else {
            // StateFlow skips a value equal to the current one, so tapping the same game twice
            // with equal data does not notify collectors again.
            gameLaunchState.update { gameLaunchData }
        }
    }
}
