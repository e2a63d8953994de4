package app.stream2

import app.integration.NetworkClients
import app.network2.BaseConfigRepository
import com.google.gson.Gson
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import localization3.LocalizationConfig

class LocalizationRepository(
    private val okHttpClientProvider: NetworkClients,
    gson: Gson
) : BaseConfigRepository<LocalizationConfig, LocalizationApi>(gson) {

    override suspend fun onValueChanged(value: LocalizationConfig?) {
        // Fails fast when the value is not a localization config
        value as LocalizationConfig
        okHttpClientProvider.cachedClient
            .map { client -> createApi(client, value.baseUrl) }
            .onEach(::setApi)
            .catch { it.printStackTrace() }
            .collect()
    }

    /** Takes a new localization config: the API is built again for its base URL (the config collector calls it). */
    suspend fun loadLocalization(config: LocalizationConfig) = updateValue(config)

    suspend fun loadLocalization(
        appType: String,
        languageCode: String
    ): Map<String, String> {
        return fetchData().fetchLocalization(appType, languageCode)
    }
}
