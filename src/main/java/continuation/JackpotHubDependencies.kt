package continuation

import app.gaming.offers.GamingRepositoryWithExperiment
import prisatia.PrisatiaRepository

/**
 * Holds the two sources a jackpot hub needs: offer previews and prisatia.
 */
class JackpotHubDependencies(
    val getJackpotHubOfferPreviewUseCase: GamingRepositoryWithExperiment,
    val prisatiaRepository: PrisatiaRepository
)
