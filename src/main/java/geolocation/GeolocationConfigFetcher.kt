package geolocation

import app.integration.NetworkClients
import app.network2.BaseConfigRepository
import com.google.gson.Gson
import com.norrivia.geolocation.data.model.GeolocationResponse
import app.geolocation.GeolocationConfig
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class GeolocationConfigFetcher(
    private val okHttpClientProvider: NetworkClients,
    gson: Gson
) : BaseConfigRepository<GeolocationApi>(gson) {

    /**
     * Only a base URL change counts, and with no config stored yet the first config always counts
     * as changed.
     */
    override fun isChanged(config: Any): Boolean {
        return (this.config as GeolocationConfig?)?.baseUrl != (config as GeolocationConfig).baseUrl
    }

    /**
     * Rebuilds the API for each emitted client; errors are swallowed and end collection quietly.
     */
    override suspend fun applyConfig(config: Any) {
        val baseUrl = (config as GeolocationConfig).baseUrl
        okHttpClientProvider.cachedClient
            .map { client -> createApi(client, baseUrl) }
            .onEach(::setApi)
            .catch { }
            .collect()
    }

    suspend fun fetchGeolocation(): GeolocationResponse {
        return fetchData().getGeolocation()
    }
}
