package gaming.sections

import app.di.Tuple4
import com.norrivia.multiplatform.data.gaming.offer.domain.GamingRepository
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Audience
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical

class SectionsFetchContinuation(
    private val repository: GamingRepository,
) {
    suspend operator fun invoke(
        input: Tuple4<String, Audience, Vertical, Boolean>,
    ): Any? {
        // The tuple order is operatorId, audience, vertical, isVirtual, so second and third are
        // not in the argument order used here.
        return repository.getSections(
            operatorId = input.first,
            vertical = input.third,
            audience = input.second,
            isVirtual = input.fourth
        )
    }
}
