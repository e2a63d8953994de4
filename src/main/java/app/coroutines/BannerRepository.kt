/*
 * Exposes banners per location as a Flow. A FlowCache built on BannerLocationFetcher loads the raw
 * API banners. bannersFlow then re-emits each cached value through a ResponseMappingCollector
 * bound to this repository.
 */
package app.coroutines

import app.coroutine.BannerRemoteSource
import cache.FlowCache
import app.content.mapping.ResponseMappingCollector
import banner.BannerMapper
import banner2.Banner
import com.norrivia.banner.domain.model.BannerLocation
import domain.BannerSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import memory.FlowStoreMemoryCache

class BannerRepository(
    val remoteSource: BannerRemoteSource,
    val mapper: BannerMapper
) : BannerSource {
    /**
     * Built with this during construction. The fetcher reads remoteSource only when invoked, and
     * constructor properties are assigned before this initializer runs anyway.
     */
    val bannerFlow =
        FlowCache(
            BannerLocationFetcher(this)::invoke,
            FlowStoreMemoryCache(0)
        )

    /** The location's banners, mapped from the API's response by ResponseMappingCollector kind 5. */
    @Suppress("UNCHECKED_CAST")
    fun bannersFlow(location: BannerLocation): Flow<List<Banner>> = flow {
        bannerFlow.flowFor(location).collect(ResponseMappingCollector(this as FlowCollector<Any?>, this@BannerRepository, 5))
    }
}
