/*
 * Launches a lotto game through LaunchGameSource and turns the result into LaunchLottoData
 * carrying only the launch URL, or into a Failure.
 */
package app.integration

import common.result.BingoProvider
import common.result.Failure
import common.result.Success
import launch.GenericLaunchParams
import launchapi.KycDocumentValidator
import app.launchgame.domain.LaunchGameSource
import lotto.launch.LaunchLottoData

class LaunchGameUseCase(
    private val launchGameRepository: LaunchGameSource,
) : KycDocumentValidator {

    suspend fun launchGame(gameId: String, isFunMode: Boolean): BingoProvider<LaunchLottoData> {
        val resultData = launchGameRepository.launchLotto(gameId, isFunMode)
        val response = resultData.getOrNull()
        // Success alone is not enough, because the payload must also be GenericLaunchParams;
        // otherwise any error from the source is replaced by one generic IllegalStateException.
        return if (resultData.result is Success && response != null && response is GenericLaunchParams) {
            val launchLottoData = LaunchLottoData(url = response.url)
            BingoProvider(result = Success(launchLottoData))
        } else {
            BingoProvider(
                result = Failure(
                    IllegalStateException("Failed to retrieve launch game data.")
                )
            )
        }
    }
}
