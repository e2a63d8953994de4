package gaming.sections

import cache.FlowCache
import com.norrivia.multiplatform.data.gaming.offer.domain.GamingRepository
import stats.EventStatsSource

class GamingSectionsProvider(
    gamingRepository: GamingRepository
) : EventStatsSource {
    /**
     * Consumers read sections through FlowCache, which calls the continuation with a Tuple4 input.
     */
    val sectionsFlow =
        FlowCache(SectionsFetchContinuation(gamingRepository)::invoke)
}
