/*
 * Turns a game click into a licence check and then one navigation event on the home view model:
 * login, a licence dialog, or the game launch. The licence id from the check goes into both the
 * launch arguments and the login arguments. The user state is read once per call, after the check
 * succeeds.
 */
package app.home.events

import app.navigation4.NavigationEffect
import app.navigation4.ShowErrorDialog
import app.snackbar3.SnackbarInfo
import app.ui3.UiHelpers
import com.norrivia.casino.feature.common.login.CasinoLoginArgsData
import com.norrivia.casino.feature.launchgame.model.LaunchGameArgsData
import com.norrivia.casino.navigation.model.CasinoScreenType
import com.norrivia.casino.navigation.model.CasinoUserScreenType
import com.norrivia.casino.navigation.model.NapoleonLicenceDialogArgsData
import com.norrivia.core.navigation.ScreenData
import kotlinx.coroutines.flow.first

/**
 * Checks licence acceptance first; if the check fails → error dialog.
 * Then navigates based on whether user is logged in and whether the licence is accepted.
 */
internal class LaunchGameWithLicenceCheck(
    private val viewModel: HomeViewModel,
    private val args: GameClick,
) {
    suspend operator fun invoke() {
        // Any exception from the use case is caught here; the method then shows a localized
        // unknown-error dialog and returns without reading the user or emitting navigation.
        val licenceCheck = runCatching { viewModel.checkLicenseAcceptedUseCase(args.license) }
            .getOrElse {
                viewModel.emitEvent(
                    ShowErrorDialog(
                        SnackbarInfo(message = viewModel.contentMapper.localize("error_unknown"))
                    )
                )
                return
            }

        val (licenceId, isLicenceRequired) = licenceCheck
        val user = viewModel.userState.first()
        // A null user counts as logged in here, because null == false is false.
        val isNotLoggedIn = user?.isLoggedIn == false

        val gameArgs = LaunchGameArgsData(
            gameId = args.gameId,
            gameName = args.analyticsData?.gameName,
            license = licenceId,
            isRealPlay = true,
            launchGameType = args.launchGameType,
        )

        // Branches are tried in order, so a logged-out user always goes to login, whatever the
        // licence result.
        when {
            isNotLoggedIn -> {
                UiHelpers.currentScreenData = ScreenData(
                    screenType = CasinoScreenType.LAUNCH_GAME,
                    data = gameArgs,
                )
                viewModel.emitEvent(
                    NavigationEffect(
                        screenType = CasinoUserScreenType.LOGIN,
                        args = CasinoLoginArgsData(
                            license = licenceId,
                            isLaunchGameOnHold = true,
                        ),
                    )
                )
            }

            // For a logged-in user, (id, required = false) opens the licence dialog, while (id,
            // required = true) or a null id falls through to the direct launch.
            !isLicenceRequired && licenceId != null -> {
                viewModel.emitEvent(
                    NavigationEffect(
                        screenType = CasinoUserScreenType.NAPOLEON_LICENCE_DIALOG,
                        args = NapoleonLicenceDialogArgsData(licence = licenceId),
                    )
                )
            }

            else -> {
                viewModel.emitEvent(
                    NavigationEffect(CasinoScreenType.LAUNCH_GAME, gameArgs)
                )
            }
        }
    }
}
