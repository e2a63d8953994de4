package app.gaming.offers

import com.norrivia.multiplatform.data.gaming.offer.domain.GamingRepository
import app.renterio.RenteRioChecker

/**
 * Pairs the repository with the experiment checker and adds no logic.
 */
class GamingRepositoryWithExperiment(
    val gamingRepository: GamingRepository,
    val isPartOfSectionsExperimentUseCase: RenteRioChecker
)
