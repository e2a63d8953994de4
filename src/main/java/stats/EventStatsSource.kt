package stats

import com.norrivia.multiplatform.data.gaming.offer.domain.model.Audience
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical
import kotlinx.coroutines.flow.Flow

/**
 * Where the section loaders read a vertical's sections from, one shared flow per request.
 */
interface EventStatsSource {
    fun getSections(
        locale: String,
        audience: Audience,
        vertical: Vertical,
        isPartOfSectionsExperiment: Boolean,
    ): Flow<*>
}
