package app.flow.emit

import cache.FlowCache
import com.norrivia.quicklink.domain.model.QuickLinkLocation
import mapper.QuickLinkMapper
import memory.FlowStoreMemoryCache
import quicklink.QuickLinksRepository
import domain.BannerSource
import state.StateHolder

public class QuickLinkRepository(
    private val restManager: QuickLinksRepository,
    private val mapper: QuickLinkMapper
) : BannerSource {

    /**
     * One shared store is keyed by QuickLinkLocation. Each location is fetched through its mapped
     * request, and the result is wrapped in a StateHolder.
     */
    private val sharedStore = FlowCache(
        { quickLinkLocation: QuickLinkLocation ->
            val quickLinks = restManager.fetchQuickLinksForLocation(
                with(mapper) { quickLinkLocation.mapToRequest() }
            )
            StateHolder(2, quickLinks)
        },
        FlowStoreMemoryCache(8)
    )

}
