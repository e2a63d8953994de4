package app.flow

import app.renterio.IsPartOfSectionsExperimentUseCase
import gaming.sections.GamingSectionsProvider

/**
 * Groups the section provider with the experiment use case.
 */
class SectionsDependencies(
    val gamingRepository: GamingSectionsProvider,
    val isPartOfSectionsExperimentUseCase: IsPartOfSectionsExperimentUseCase,
)
