/*
 * Runs the launch path for a tapped game. It asks the licence use case about the click's licence,
 * reads the current user once, then emits exactly one event chosen by login and licence state. An
 * exception thrown by the licence check alone becomes a localized unknown-error dialog; the
 * navigation code itself is not guarded.
 */
package showall

import app.snackbar3.SnackbarInfo
import app.ui3.UiHelpers
import app.navigation4.NavigationEffect
import app.navigation4.ShowErrorDialog

import com.norrivia.casino.feature.common.login.CasinoLoginArgsData
import com.norrivia.casino.feature.launchgame.model.LaunchGameArgsData
import com.norrivia.casino.navigation.model.CasinoScreenType
import com.norrivia.casino.navigation.model.CasinoUserScreenType
import com.norrivia.casino.navigation.model.NapoleonLicenceDialogArgsData
import com.norrivia.core.navigation.ScreenData

import kotlinx.coroutines.flow.first

// Checks the game's licence, then opens the login screen, the licence dialog or the game itself.
class LaunchGameCoroutine(private val viewModel: ShowAllViewModel, private val launchParams: GameClick) {
    suspend fun invoke(): Unit {
        // The check's result is destructured into the licence to use and whether that licence is
        // already accepted.
        runCatching { viewModel.checkLicenseAcceptedUseCase.check(this.launchParams.license) }
            .onSuccess { (license, isLicenceAccepted) ->
                val casinoUser = viewModel.configAndUserState.first()
                val isLoggedIn = casinoUser?.isLoggedIn ?: false
                val launchGameArgsData = LaunchGameArgsData(this.launchParams.gameId, this.launchParams.analyticsData.gameName, license, true, this.launchParams.launchGameType)
                // Login comes before the licence check's outcome, and the login args carry the
                // licence along.
                if (!isLoggedIn) {
                    // The game is opened once the login has finished.
                    UiHelpers.currentScreenData = ScreenData(CasinoScreenType.LAUNCH_GAME, launchGameArgsData)
                    viewModel.emitEvent(NavigationEffect(CasinoUserScreenType.LOGIN, CasinoLoginArgsData(license, true)))
                } else if (isLicenceAccepted || license == null) {
                    viewModel.emitEvent(NavigationEffect(CasinoScreenType.LAUNCH_GAME, launchGameArgsData))
                } else {
                    viewModel.emitEvent(NavigationEffect(CasinoUserScreenType.NAPOLEON_LICENCE_DIALOG, NapoleonLicenceDialogArgsData(license)))
                }
            }
            .onFailure {
                viewModel.emitEvent(ShowErrorDialog(SnackbarInfo(viewModel.contentMapper.localize("error_unknown"))))
            }
    }
}
