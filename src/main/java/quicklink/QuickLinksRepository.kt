/*
 * Keeps a QuickLinksApi in step with the quick-link config and fetches links through it. When the
 * config's baseCachedUrl changes, onValueChanged rebuilds the API for the cached clients, and
 * fetchQuickLinksForLocation then calls it with the config's target and platform.
 */
package quicklink

import app.integration.NetworkClients
import app.network2.BaseConfigRepository
import com.google.gson.Gson
import com.norrivia.quicklink.data.model.ApiQuickLinks
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ui.QuickLinkConfig

class QuickLinksRepository(
    val okHttpClientProvider: NetworkClients,
    gson: Gson
) : BaseConfigRepository<QuickLinkConfig, QuickLinksApi>(gson) {
    // Builds the API on the cached client and stores each result
    public override suspend fun onValueChanged(updated: QuickLinkConfig?) {
        // Requires a non-null config. Errors from the client flow are printed and swallowed, and
        // collect suspends until that flow completes.
        okHttpClientProvider.cachedClient.let { clients ->
            clients.map { createApi(it, updated!!.baseCachedUrl) }
                .onEach(::setApi)
                .catch { it.printStackTrace() }
                .collect()
        }
    }

    /**
     * Only baseCachedUrl is compared, so other config changes do not rebuild the API; a null
     * config against a non-null current one counts as a change.
     */
    override fun isChanged(value: QuickLinkConfig?) = value?.baseCachedUrl != currentConfig?.baseCachedUrl

    suspend fun fetchQuickLinksForLocation(location: String): ApiQuickLinks {
        return fetchData().fetchQuickLinks(
            target = config.target,
            platform = config.platform,
            location = location
        )
    }
}
