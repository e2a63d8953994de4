/*
 * Groups a gaming repository and a RenteRioChecker into one value passed together.
 */
package gaming.offer

import app.renterio.RenteRioChecker
import com.norrivia.multiplatform.data.gaming.offer.domain.GamingRepository

class IxvaZoHolder(
    val gamingRepository: GamingRepository,
    val isPartOfSectionsExperimentUseCase: RenteRioChecker,
)
