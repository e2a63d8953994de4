/*
 * Serves gaming sections as a flow by packing the four arguments into one Tuple4 and asking a
 * FlowCache built on SectionsFetchContinuation for that key; the continuation unpacks the tuple
 * into a repository call.
 */
package gaming.sections

import app.di.Tuple4
import cache.FlowCache
import com.norrivia.multiplatform.data.gaming.offer.domain.GamingRepository
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Audience
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical
import kotlinx.coroutines.flow.Flow
import stats.EventStatsSource

class GamingSectionsProvider(
    gamingRepository: GamingRepository
) : EventStatsSource {
    val sectionsFlow =
        FlowCache(SectionsFetchContinuation(gamingRepository)::invoke)

    /**
     * The tuple order here, locale, audience, vertical, then the experiment flag, must match how
     * SectionsFetchContinuation reads first to fourth.
     */
    override fun getSections(
        locale: String,
        audience: Audience,
        vertical: Vertical,
        isPartOfSectionsExperiment: Boolean,
    ): Flow<*> = sectionsFlow.flowFor(Tuple4(locale, audience, vertical, isPartOfSectionsExperiment))
}
