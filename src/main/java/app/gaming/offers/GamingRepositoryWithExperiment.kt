package app.gaming.offers

import com.norrivia.multiplatform.data.gaming.offer.domain.GamingRepository
import app.renterio.RenteRioChecker
import casino.CasinoUser
import casino.GameDetailsParams
import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Audience
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Sections
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx3.asObservable

/**
 * Pairs the repository with the experiment checker and adds no logic.
 */
class GamingRepositoryWithExperiment(
    val gamingRepository: GamingRepository,
    val isPartOfSectionsExperimentUseCase: RenteRioChecker
) {
    /**
     * The dice sections preview for [user]: the sections in the user's language for their audience, from the
     * experimental source when the user is part of the sections experiment (as the dice sections loader reads them).
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(config: GameDetailsParams, user: CasinoUser): Observable<KmpResult<Sections>> = flow {
        val isPartOfExperiment = isPartOfSectionsExperimentUseCase.observeExperimentEnabled().first()
        emitAll(
            gamingRepository.getSections(
                locale = user.language,
                vertical = Vertical.DICE,
                audience = if (user.isAnonymous) Audience.ANONYMOUS else Audience.AUTHENTICATED,
                isPartOfSectionsExperiment = isPartOfExperiment,
            ) as kotlinx.coroutines.flow.Flow<KmpResult<Sections>>
        )
    }.asObservable()
}
