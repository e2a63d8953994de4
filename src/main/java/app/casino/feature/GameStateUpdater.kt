/*
 * Checks whether the stored state's license key has been accepted and publishes the result. On
 * success the whole launch state is rebuilt from the stored fields, with only the acceptance flag
 * taken from the result; on failure the state is left alone and loading is set to true.
 */
package app.casino.feature

import kotlinx.coroutines.flow.update

internal class GameStateUpdater(
    private val _casinoViewModel: CasinoViewModel,
    private val _gameState: GameLaunchState
) {
    suspend fun update() {
        val licenseResult = runCatching {
            _casinoViewModel.checkLicenseAcceptedUseCase(_gameState.licenseKey)
        }
        if (licenseResult.isSuccess) {
            val isAccepted = licenseResult.getOrThrow().second
            // The current snapshot is ignored, so any change made to the flow since this updater
            // was built is overwritten.
            _casinoViewModel.gameLaunchState.update { snapshot ->
                GameLaunchState(
                    gameId = _gameState.gameId,
                    gameName = _gameState.gameName,
                    launchGameType = _gameState.launchGameType,
                    isRealPlay = _gameState.isRealPlay,
                    licenseKey = _gameState.licenseKey,
                    isLicenseAccepted = isAccepted,
                    isFirstLoad = _gameState.isFirstLoad,
                    shouldHandleClose = _gameState.shouldHandleClose
                )
            }
        }
        if (licenseResult.exceptionOrNull() != null) {
            _casinoViewModel.loadingFlow.update { true }
        }
    }
}
