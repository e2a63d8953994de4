package app.search

import com.norrivia.multiplatform.data.gaming.offer.domain.GamingRepository
import talbemex.TalbeMexDeps

/**
 * Holds two private constructor values and exposes no members.
 */
internal class SearchDependencies(
    private val gamingRepository: GamingRepository,
    private val observeTalbeMexUseCase: TalbeMexDeps
)
