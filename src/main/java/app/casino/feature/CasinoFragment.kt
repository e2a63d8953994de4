/*
 * Hosts the casino home screen in a Compose fragment and feeds the view model's content, session
 * and game-launch flows into RenderHomeScreen. Game clicks go to the view model. handleGameLaunch
 * reacts to each non-null gameLaunchState value by opening game details, login, the licence dialog
 * or the launch screen, and then resets that state to null. reload() only raises the refreshing
 * flag, which scrollOnRefresh consumes by scrolling the list to the top. An error flag in
 * SectionsState triggers a snackbar, after which the view model's loadingFlow is cleared.
 */
package app.casino.feature

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import app.banner.compose.ComposeFragment
import app.banner.compose.LocalNavigator
import app.casino.launch.GameLaunchData
import app.casino.home.RenderHomeScreen
import app.casino.vertical.toProductVertical
import app.compose.resources.LocalStringResources
import app.mappers.Reloadable
import app.navigation.navigateToAccount
import app.navigation.navigateToCategory
import app.navigation.navigateToDeposit
import app.navigation.navigateToSearch
import app.snackbar3.LocalSnackbarShower
import app.ui.util.AppUiUtils.Companion.showSnackbarAndWait
import app.ui3.UiHelpers
import com.norrivia.casino.feature.casino.model.CasinoArgsData
import com.norrivia.casino.feature.common.login.CasinoLoginArgsData
import com.norrivia.casino.feature.gamedetails.model.GameDetailsArgsData
import com.norrivia.casino.feature.launchgame.model.LaunchGameArgsData
import com.norrivia.casino.navigation.model.CasinoDialogScreenType
import com.norrivia.casino.navigation.model.CasinoScreenType
import com.norrivia.casino.navigation.model.CasinoUserScreenType
import com.norrivia.casino.navigation.model.NapoleonLicenceDialogArgsData
import com.norrivia.core.navigation.ScreenData
import com.norrivia.core.navigator.ComposeNavigator
import kotlinx.coroutines.flow.update
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CasinoFragment : ComposeFragment(), Reloadable {

    private val screenKey = "casino"

    /**
     * Built lazily from the CasinoArgsData parcelable under "args_data". If the fragment has no
     * such argument, the first access throws IllegalStateException.
     */
    internal val viewModel: CasinoViewModel by viewModel {
        parametersOf(arguments?.getParcelable<CasinoArgsData>("args_data") ?: error("Fragment args missing."))
    }

    /**
     * Compose state, so a change to it restarts the LaunchedEffect keyed on it. It is set by
     * reload() and cleared again after the scroll finishes.
     */
    private val refreshing = mutableStateOf(false)

    @Composable
    override fun renderContent() {
        val state by viewModel.contentState.collectAsState()
        // This may be null. It is compared with true further down, so null behaves like false.
        val isFromDialog by viewModel.sessionState.collectAsState()
        val gameLaunchData by viewModel.gameLaunchState.collectAsState()
        val navigator = LocalNavigator.current
        val scrollState = rememberLazyListState()
        // This runs on every recomposition, but its effect restarts only when refreshing changes.
        scrollOnRefresh(scrollState)
        RenderHomeScreen(
            state,
            scrollState,
            navigator::navigateToAccount,
            navigator::navigateToDeposit,
            navigator::navigateToSearch,
            IxvaZoCallbacksProvider(this, navigator),
            { gameData -> viewModel.onCasinoGameClicked(gameData) },
            { gameData -> viewModel.onCasinoGameClicked(gameData) },
            { categoryId, categoryName, analyticsData ->
                navigator.navigateToCategory(categoryId, categoryName, analyticsData)
            },
        )
        handleGameLaunch(gameLaunchData, isFromDialog == true, navigator)
        // ErrorState, or any content other than SectionsState, yields false, so no snackbar is
        // shown.
        showErrorMessage((state.content as? SectionsState)?.isErrorMessageVisible == true)
    }

    @Composable
    private fun handleGameLaunch(
        gameLaunchData: GameLaunchData?,
        isFromDialog: Boolean,
        navigator: ComposeNavigator,
    ) {
        // Keyed on gameLaunchData, so each new value reruns the block. A null value, including the
        // reset at the end, returns immediately.
        LaunchedEffect(gameLaunchData) {
            val data = gameLaunchData ?: return@LaunchedEffect
            // When no launch is requested, game details open with the vertical read again from the
            // fragment arguments.
            if (!data.isGameLaunch) {
                val argsData = arguments?.getParcelable<CasinoArgsData>("args_data") ?: error("Fragment args missing.")
                navigator.navigateToScreen(
                    CasinoDialogScreenType.GAME_DETAILS,
                    GameDetailsArgsData(
                        gameId = data.gameId,
                        launchGameType = data.launchGameType,
                        vertical = argsData.vertical.toProductVertical(),
                        analyticsData = data.analyticsData,
                    ),
                )
            } else {
                val licence = data.license
                val skipLicenceDialog = data.skipLicenceDialog
                // A session coming from the dialog always goes through login first, whatever the
                // licence or skip flag says.
                if (isFromDialog) {
                    val launchData = LaunchGameArgsData(
                        gameId = data.gameId,
                        gameName = data.gameName,
                        license = licence,
                        isRealPlay = !data.demo,
                        launchGameType = data.launchGameType,
                    )

                    // The launch screen is stored before going to login. With isLaunchGameOnHold =
                    // true, login can continue to the game afterwards.
                    UiHelpers.currentScreenData = ScreenData(CasinoScreenType.LAUNCH_GAME, launchData)
                    navigator.navigateToScreen(
                        CasinoUserScreenType.LOGIN,
                        CasinoLoginArgsData(license = licence, isLaunchGameOnHold = true),
                    )
                } else if (!isFromDialog && !skipLicenceDialog && licence != null) {
                    // The licence dialog shows only when the skip flag is false and a licence
                    // exists. For example, with skipLicenceDialog false and a null licence, the
                    // game launches directly.
                    navigator.navigateToScreen(
                        CasinoUserScreenType.NAPOLEON_LICENCE_DIALOG,
                        NapoleonLicenceDialogArgsData(licence),
                    )
                } else {
                    navigator.navigateToScreen(
                        CasinoScreenType.LAUNCH_GAME,
                        LaunchGameArgsData(
                            gameId = data.gameId,
                            gameName = data.gameName,
                            license = licence,
                            isRealPlay = !data.demo,
                            launchGameType = data.launchGameType,
                        ),
                    )
                }
            }
            // Clearing the state changes the effect key to null, so the rerun does nothing. A
            // later launch value then triggers navigation afresh.
            viewModel.gameLaunchState.update { null }
        }
    }

    /**
     * The title is the fixed "casino" key, not a localized string.
     */
    override fun getScreenTitle(): String = screenKey

    @Composable
    private fun scrollOnRefresh(scrollState: LazyListState) {
        LaunchedEffect(refreshing.value) {
            if (refreshing.value) {
                // Clearing the flag after the scroll changes the effect key, and the restarted
                // effect exits because the flag is now false.
                scrollState.animateScrollToItem(0)
                refreshing.value = false
            }
        }
    }

    @Composable
    private fun showErrorMessage(isErrorMessageVisible: Boolean) {
        val snackbarShower = LocalSnackbarShower.current
        val stringResources = LocalStringResources.current
        // Shows the snackbar once per false-to-true change, waits for it to close, then clears
        // the view model's error flag (loadingFlow).
        LaunchedEffect(isErrorMessageVisible) {
            if (!isErrorMessageVisible) return@LaunchedEffect
            // Reads the "error_unknown" resource with bold formatting and passes only its plain
            // text to the snackbar.
            val errorMsg = stringResources.formatWithBold("error_unknown").text
            snackbarShower.showSnackbarAndWait(errorMsg)
            viewModel.loadingFlow.update { false }
        }
    }

    /**
     * Only requests a scroll to the top; it makes no call to the view model.
     */
    override fun reload() {
        refreshing.value = true
    }
}
