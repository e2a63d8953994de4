package app.casino.feature

import app.casino.launch.GameLaunchData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The licence check of a game click that needs one, as the launch-state updater does it for a launch state: the click is
 * published with the check's answer as whether the licence dialog is skipped; a failed check sets the screen's
 * error flag and publishes nothing.
 */
internal class GameLaunchTask(
    private val viewModel: CasinoViewModel,
    private val gameLaunchData: GameLaunchData,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val licenseResult = runCatching { viewModel.checkLicenseAcceptedUseCase(gameLaunchData.license) }
        licenseResult.onSuccess { (_, isAccepted) ->
            viewModel.gameLaunchState.update { LicenceCheckedLaunch(gameLaunchData, isAccepted) }
        }
        if (licenseResult.isFailure) {
            viewModel.loadingFlow.update { true }
        }
    }

    /** The clicked game's launch data, with the licence dialog skipped once the licence is accepted. */
    private class LicenceCheckedLaunch(
        data: GameLaunchData,
        override val skipLicenceDialog: Boolean,
    ) : GameLaunchData by data
}
