package quicklink

import app.flow3.ContentFetchFlow
import app.integration.NetworkClients
import app.network2.BaseConfigRepository
import com.google.gson.Gson
import com.norrivia.quicklink.data.model.ApiQuickLinks
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import ui.QuickLinkConfig

class QuickLinksRepository(
    val okHttpClientProvider: NetworkClients,
    gson: Gson
) : BaseConfigRepository<QuickLinkConfig, QuickLinksApi>(gson) {
    // Builds the API on the cached client and stores each result
    override suspend fun onValueChanged(data: QuickLinkConfig) {
        okHttpClientProvider.cachedClient.let { client ->
            ContentFetchFlow(client = client, repository = this)
                .onEach(::setApi)
                .catch { }
                .collect()
        }
    }

    /**
     * Only a change of baseCachedUrl triggers a rebuild. Other config fields changing alone do
     * not.
     */
    override fun isChanged(config: QuickLinkConfig) = config.baseCachedUrl != this.config?.baseCachedUrl

    /**
     * Target and platform are read from the current config, which must already be set.
     */
    suspend fun fetchQuickLinksForLocation(location: String): ApiQuickLinks {
        return fetchData().fetchQuickLinks(
            target = requireConfig().target,
            platform = requireConfig().platform,
            location = location
        )
    }
}
