package app.launchgame

import launchapi.KycDocumentValidator
import app.content.CommonConfigHolder
import app.integration.LaunchGameUseCase
import common.result.BingoProvider
import common.result.Failure
import config2.AppConfig
import lotto.launch.LaunchLottoData

/**
 * Holds the lotto launch use case; the lotto browser asks it for the launch data of the config's lotto game.
 */
class LaunchGameRepositoryHolder(
    val launchGameRepository: KycDocumentValidator,
) {

    /**
     * The lotto game's launch data for real play; a config that names no lotto game gives a Failure.
     */
    suspend operator fun invoke(config: CommonConfigHolder): BingoProvider<LaunchLottoData> {
        val gameId = (config.countryConfig as? AppConfig)?.lottoGameLaunchId
            ?: return BingoProvider(Failure(IllegalStateException("No lotto game configured.")))
        return (launchGameRepository as LaunchGameUseCase).launchGame(gameId, false)
    }
}
