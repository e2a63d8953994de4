/*
 * Loads the app's remote config through an API service built on the shared HTTP client. initApi
 * builds and stores the service from the first cached client. isChanged compares base URLs, so
 * only a new base URL counts as a change. fetchRemoteConfig then gets the service via fetchData
 * and requests the Android production config for the configured locale.
 */
package app.remoteconfig.api

import app.api.ApiRemoteConfigConfig
import app.gson.GsonProvider
import app.integration.NetworkClients
import app.network2.BaseConfigRepository
import app.network2.ClientSourceInterceptor
import com.norrivia.remoteconfig.data.model.ApiRemoteConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class RemoteConfigFetcher(
    okHttpClientProvider: NetworkClients,
    clientSourceTypeInterceptor: ClientSourceInterceptor,
    jsonParser: GsonProvider
) : BaseConfigRepository<ApiRemoteConfigConfig, RemoteConfigService>(jsonParser.getGson()) {
    @JvmField
    val clientProvider: NetworkClients = okHttpClientProvider

    @JvmField
    val sourceTypeInterceptor: ClientSourceInterceptor = clientSourceTypeInterceptor

    /**
     * The cached client gets the client source interceptor, the API is built on it at the config's
     * base URL and set; this waits for the first one.
     */
    override suspend fun initApi(config: ApiRemoteConfigConfig) {
        val baseUrl = config.baseUrl
        // first() stops collecting after one client, so later emissions of cachedClient are not
        // turned into new APIs by this call.
        clientProvider.cachedClient
            .map { client -> client.newBuilder().addInterceptor(sourceTypeInterceptor).build() }
            .map { client -> createApi(client, baseUrl) }
            .onEach(::setApi)
            .first()
    }

    override fun isChanged(value: ApiRemoteConfigConfig?): Boolean {
        // A null value fails this cast, so callers must always pass a config.
        val newConfig = value as ApiRemoteConfigConfig
        val current = currentConfig
        // With no current config this is null != baseUrl, which is true, so the first config
        // always counts as changed.
        return current?.baseUrl != newConfig.baseUrl
    }

    suspend fun fetchRemoteConfig(): ApiRemoteConfig? {
        val service = fetchData()
        // Only the locale comes from the config; the other three path values are fixed.
        return service.fetchAppConfig("com", "prod", "android", config.locale)
    }
}
