package offerinput

import app.renterio.RenteRioChecker
import casino.GameDetailsParams
import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.GamingRepository
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Audience
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Sections
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * The live casino sections preview: the live casino sections, from the experimental source when the user is part
 * of the sections experiment. The screen hands it only the config, so the sections are asked for in the device's
 * language, for the anonymous audience.
 */
class IxvaZoPresenterInput(
    val gamingRepository: GamingRepository,
    val isPartOfSectionsExperimentUseCase: RenteRioChecker,
) {

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    operator fun invoke(config: GameDetailsParams): Flow<KmpResult<Sections>> = flow {
        val isPartOfExperiment = isPartOfSectionsExperimentUseCase.observeExperimentEnabled().first()
        emitAll(
            gamingRepository.getSections(
                locale = Locale.getDefault().language,
                vertical = Vertical.LIVE_CASINO,
                audience = Audience.ANONYMOUS,
                isPartOfSectionsExperiment = isPartOfExperiment,
            ) as Flow<KmpResult<Sections>>
        )
    }
}
