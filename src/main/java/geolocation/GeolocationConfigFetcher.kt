/*
 * Keeps a Retrofit geolocation API matched to the current config and HTTP client through
 * BaseConfigRepository. initApi builds an API from each client that cachedClient emits and stores
 * it with setApi. fetchGeolocation asks fetchData for the stored API and calls getGeolocation on
 * it.
 */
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
) : BaseConfigRepository<GeolocationConfig, GeolocationApi>(gson) {

    override fun isChanged(value: GeolocationConfig?): Boolean {
        // Only a baseUrl difference counts as a change; a null value throws here, and with no
        // currentConfig a non-null baseUrl counts as changed.
        return currentConfig?.baseUrl != value!!.baseUrl
    }

    /**
     * Rebuilds the API for each emitted client; errors are logged and end collection.
     */
    override suspend fun initApi(config: GeolocationConfig) {
        val baseUrl = config.baseUrl
        // collect() suspends, so initApi returns only once cachedClient completes or fails.
        okHttpClientProvider.cachedClient
            .map { client -> createApi(client, baseUrl) }
            .onEach(::setApi)
            .catch { it.printStackTrace() }
            .collect()
    }

    suspend fun fetchGeolocation(): GeolocationResponse {
        return fetchData().getGeolocation()
    }
}
