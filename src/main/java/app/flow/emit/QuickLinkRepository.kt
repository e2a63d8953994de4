/*
 * Serves quick links per location as a flow. The store's loader maps a location to a request with
 * the mapper, fetches it from the REST repository and wraps the answer in a StateHolder.
 * quickLinksFlow then maps each value the store emits back to domain quick links through the same
 * mapper.
 */
package app.flow.emit

import cache.FlowCache
import com.norrivia.quicklink.domain.model.QuickLinkLocation
import mapper.QuickLinkMapper
import memory.FlowStoreMemoryCache
import quicklink.QuickLinksRepository
import domain.BannerSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import quicklink2.QuickLink
import state.StateHolder

public class QuickLinkRepository(
    private val restManager: QuickLinksRepository,
    private val mapper: QuickLinkMapper
) : BannerSource {

    private val sharedStore = FlowCache(
        { quickLinkLocation: QuickLinkLocation ->
            val quickLinks = restManager.fetchQuickLinksForLocation(
                with(mapper) { quickLinkLocation.mapToRequest() }
            )
            StateHolder(2, quickLinks)
        },
        FlowStoreMemoryCache(8)
    )

    /** The location's quick links, from the shared store, mapped from the API's answer. */
    fun quickLinksFlow(location: QuickLinkLocation): Flow<List<QuickLink>> =
        sharedStore.flowFor(location).map { with(mapper) { it.mapToQuickLinks() } }
}
