/*
 * Groups a GamingSectionsProvider and a RenteRioChecker; loadSectionsHome reads only the provider.
 */
package app.flow

import app.renterio.RenteRioChecker
import gaming.sections.GamingSectionsProvider

class SectionsDependencies(
    val gamingRepository: GamingSectionsProvider,
    val isPartOfSectionsExperimentUseCase: RenteRioChecker,
)
