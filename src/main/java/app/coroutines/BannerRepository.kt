package app.coroutines

import app.coroutine.BannerRemoteSource
import cache.FlowCache
import domain.BannerSource
import mapper.BannerMapper

internal class BannerRepository(
    val remoteSource: BannerRemoteSource,
    val mapper: BannerMapper
) : BannerSource {
    /**
     * The fetcher reads remoteSource from this repository on each call.
     */
    val bannerFlow =
        FlowCache(
            fetcher = BannerLocationFetcher(this),
            strategy = ConfigContainer(0)
        )
}
