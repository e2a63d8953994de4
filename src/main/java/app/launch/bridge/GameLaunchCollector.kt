/*
 * Bridges a flow of launch parameters to a downstream collector of launch results. Each emit calls
 * the repository's launchGame and forwards the response, the user and the details params as a
 * Triple. When a licence dialog applies, emit first navigates to it and, after launching, pushes
 * accepted args back into launchArgsFlow. The emitted LaunchParams value itself is not read.
 */
package app.launch.bridge

import casino.CasinoUser
import casino.GameDetailsParams
import com.norrivia.casino.feature.launchgame.model.LaunchGameArgsData
import com.norrivia.casino.navigation.model.CasinoUserScreenType
import com.norrivia.casino.navigation.model.NapoleonLicenceDialogArgsData
import common.result.BingoProvider
import kotlinx.coroutines.flow.FlowCollector
import launch.LaunchParams
import app.navigation4.NavigationEffect

internal class GameLaunchCollector(
    private val downstream: FlowCollector<Triple<BingoProvider<*>, CasinoUser, GameDetailsParams>>,
    private val skipLicenceDialog: Boolean,
    private val args: LaunchGameArgsData,
    private val viewModel: LaunchGameViewModel,
    private val session: CasinoUser,
    private val launchArgs: GameDetailsParams
) : FlowCollector<LaunchParams> {
    override suspend fun emit(value: LaunchParams) {
        // The licence dialog is only shown for real play when a licence is available
        val licence = if (skipLicenceDialog || !args.isRealPlay) null else viewModel.launchArgsFlow.value.license as String?
        if (licence != null) {
            // Navigating only requests the dialog; emit does not wait on any result from it before
            // the launch call below.
            viewModel.navigate(
                NavigationEffect(
                    screenType = CasinoUserScreenType.NAPOLEON_LICENCE_DIALOG,
                    args = NapoleonLicenceDialogArgsData(licence = licence)
                )
            )
            val launchGameArgs = viewModel.launchArgsFlow.value
            // The game type comes from the flow's current value, while the game id and real-play
            // flag come from the constructor's args.
            val mappedType = viewModel.mapLaunchGameType(launchGameArgs.launchGameType)
            val launchResponse = viewModel.getLaunchGameDataUseCase.repository.launchGame(
                launchGameId = args.gameId,
                isViaBrowser = args.isRealPlay,
                gameLaunchType = mappedType
            )
            // Replaces the flow value with the constructor's args plus the accepted flag, not with
            // the launch args read just above.
            viewModel.launchArgsFlow.emit(args.copy(isLicenseAccepted = true))
            downstream.emit(
                Triple(launchResponse, session, launchArgs)
            )
        } else {
            val launchGameArgs = viewModel.launchArgsFlow.value
            val mappedType = viewModel.mapLaunchGameType(launchGameArgs.launchGameType)
            val launchResponse = viewModel.getLaunchGameDataUseCase.repository.launchGame(
                launchGameId = args.gameId,
                isViaBrowser = args.isRealPlay,
                gameLaunchType = mappedType
            )
            downstream.emit(
                Triple(launchResponse, session, launchArgs)
            )
        }
    }
}
