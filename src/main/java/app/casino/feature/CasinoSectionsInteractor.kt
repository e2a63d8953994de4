package app.casino.feature

import app.renterio.RenteRioChecker
import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.di.IxvaZoContainer
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Audience
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Sections
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import prisatia.PrisatiaConfigProvider
import recentgames.RecentGamesSectionLoader

/**
 * The casino screen's section loading, which its view model makes with no arguments: the gaming
 * offer and the sections experiment come from Koin on first use.
 */
class CasinoSectionsInteractor : KoinComponent {

    internal val container: IxvaZoContainer by inject()

    private val isPartOfSectionsExperimentUseCase: RenteRioChecker by inject()

    /** The recently played section's games, for a signed-in user. */
    internal val recentGamesSectionLoader: RecentGamesSectionLoader by inject()

    /** The jackpot section's jackpots with their pots. */
    internal val prisatiaConfigProvider: PrisatiaConfigProvider by inject()

    /**
     * The [vertical]'s sections in [language], for the anonymous audience when [isAnonymous] and the
     * authenticated one otherwise, from the experimental source when the user is part of the
     * sections experiment.
     */
    @Suppress("UNCHECKED_CAST")
    fun getSections(vertical: Vertical, language: String, isAnonymous: Boolean): Flow<KmpResult<Sections>> = flow {
        val isPartOfExperiment = isPartOfSectionsExperimentUseCase.observeExperimentEnabled().first()
        emitAll(
            container.gamingRepository.getSections(
                locale = language,
                vertical = vertical,
                audience = if (isAnonymous) Audience.ANONYMOUS else Audience.AUTHENTICATED,
                isPartOfSectionsExperiment = isPartOfExperiment,
            ) as Flow<KmpResult<Sections>>
        )
    }
}
