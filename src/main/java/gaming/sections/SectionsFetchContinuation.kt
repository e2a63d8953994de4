package gaming.sections

import app.di.Tuple4
import com.norrivia.multiplatform.data.gaming.offer.domain.GamingRepository
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Audience
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical
import kotlinx.coroutines.flow.Flow

class SectionsFetchContinuation(
    private val repository: GamingRepository,
) {
    suspend operator fun invoke(
        input: Tuple4<String, Audience, Vertical, Boolean>,
    ): Flow<Any> {
        // The tuple order is locale, audience, vertical, isPartOfSectionsExperiment, so second and
        // third are not in the argument order used here.
        return repository.getSections(
            locale = input.first,
            vertical = input.third,
            audience = input.second,
            isPartOfSectionsExperiment = input.fourth
        ) as Flow<Any>
    }
}
