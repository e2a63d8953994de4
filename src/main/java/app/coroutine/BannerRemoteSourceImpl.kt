/*
 * Keeps a BannersApi built for the banner config's base URL: isChanged compares URLs,
 * onValueChanged builds the API on each cached client and stores it with setApi, and fetchBanners
 * calls it.
 */
package app.coroutine

import app.banner.model2.ApiBanner
import app.integration.NetworkClients
import app.network2.BaseConfigRepository
import banner.BannerConfig
import com.google.gson.Gson
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/** Fetches banners on the cached client, the API rebuilt when the banner config's base URL changes. */
class BannerRemoteSourceImpl(
    private val clients: NetworkClients,
    gson: Gson
) : BaseConfigRepository<BannerConfig, BannersApi>(gson), BannerRemoteSource {

    override suspend fun onValueChanged(updated: BannerConfig?) {
        // A null config throws here; a failed build is only printed.
        clients.cachedClient.map { createApi(it, updated!!.bannersBaseUrl) }
            .onEach(::setApi)
            .catch { it.printStackTrace() }
            .collect()
    }

    /**
     * Either side being null counts as a null URL, so two null configs count as unchanged.
     */
    override fun isChanged(value: BannerConfig?) = value?.bannersBaseUrl != currentConfig?.bannersBaseUrl

    suspend fun fetchBanners(location: String): ApiBanner =
        fetchData().fetchBanners(target = config.target, platform = config.platform, location = location)
}
